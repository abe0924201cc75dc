/*
 * Four team statuses; name() yields lowercase strings such as open.
 */
package com.pritelor.demoOne.enums;

public enum TeamStatusType
{
    open,
    closed,
    full,
    invite
}
