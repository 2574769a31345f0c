/* Plain stand-in for the runtime's video tool, written for this project: it records no video. */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
