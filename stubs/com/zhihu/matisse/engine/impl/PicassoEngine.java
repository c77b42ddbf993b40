// Stand-in for Matisse (com.zhihu.matisse, not served): the picker's image loader, which the
// platform picker that this stand-in opens does not need.
package com.zhihu.matisse.engine.impl;

public class PicassoEngine {
}
