/*
 * Empty abstract base that the restorers here extend, directly or through GridItemRestorer.
 */
package com.gallevio.photogrid.backup.restore;

public abstract class BaseRestorer
{
}
