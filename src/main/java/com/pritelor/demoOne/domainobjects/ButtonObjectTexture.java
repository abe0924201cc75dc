/*
 * Declares an empty class with no fields, methods or interface.
 */
package com.pritelor.demoOne.domainobjects;

public class ButtonObjectTexture   {
}
