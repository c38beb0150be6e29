/*
 * Application class that takes all its behaviour from YYSDKApplication.
 */
package com.example.yxfdemo;

import com.dralato.release.YYSDKApplication;

public class MyApplication extends YYSDKApplication {
}
