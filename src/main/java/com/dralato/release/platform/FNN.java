/*
 * Reports MLYPlatform's fully qualified class name as the FN value.
 */
package com.dralato.release.platform;

import com.dralato.release.FN;

public class FNN implements FN {
    @Override
    public String getFN() {
        return MLYPlatform.class.getName();
    }
}
