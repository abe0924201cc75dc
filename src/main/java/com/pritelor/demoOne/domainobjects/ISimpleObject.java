/*
 * Declares an empty interface with no methods.
 */
package com.pritelor.demoOne.domainobjects;

public interface ISimpleObject {
}
