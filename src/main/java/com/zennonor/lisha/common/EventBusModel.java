/*
 * Immutable event with an optional target class, an int action code and any payload; the
 * constructor sets all three and they are only read afterwards.
 */
package com.zennonor.lisha.common;

/**
 * EventBus 通用消息：target 目标页面（可空），action 动作码，data 附带数据
 */
public class EventBusModel {
    private final Class<?> target;
    private final int action;
    private final Object data;

    public EventBusModel(Class<?> target, int action, Object data) {
        this.target = target;
        this.action = action;
        this.data = data;
    }

    public Class<?> getTarget() {
        return target;
    }

    public int getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints all three fields, with a null target or payload shown as "null".
        return "EventBusModel{target=" + target + ", action=" + action + ", data=" + data + '}';
    }
}
