package ai.ave.platform.ui;

/**
 * 空的抽象类
 */
public abstract class EmptyAbstractBaseThree {



}
