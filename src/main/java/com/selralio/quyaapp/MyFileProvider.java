/*
 * Empty FileProvider subclass; all behaviour comes from the androidx base class.
 */
package com.selralio.quyaapp;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
