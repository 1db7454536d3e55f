package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class ThemeDetailBean implements Serializable {
}
