package j$.util.concurrent;

/**
 * Desugared-library name of {@link java.util.concurrent.ConcurrentHashMap}.
 */
public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
