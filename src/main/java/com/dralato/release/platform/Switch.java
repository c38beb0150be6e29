/*
 * isID always returns true, because Boolean.valueOf parses the literal "true".
 */
package com.dralato.release.platform;

public class Switch {
    public static boolean isID(){

        return Boolean.valueOf("true");
    }
}
