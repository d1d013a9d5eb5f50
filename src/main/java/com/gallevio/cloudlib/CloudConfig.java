/*
 * Plain holder pairing a name with a target class, plus public priority and weight that default to
 * 0 and extra text that defaults to empty.
 */
package com.gallevio.cloudlib;

public class CloudConfig {

    public String name;                                     // 名称
    public Class<?> targetClass;                            // 目标类
    public int priority = 0;                                // 优先级
    public int weight = 0;
    public String extra = "";                               // 附带信息


    public CloudConfig(String name, Class<?> targetClass) {
        this.name = name;
        this.targetClass = targetClass;
    }

}
