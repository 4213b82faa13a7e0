// Stand-in for the cloud-phone SDK's (not served by any registry) marker interface of its helpers.
package com.zalrezo.ddy.base.helper;

public interface IDdyHelper {
}
