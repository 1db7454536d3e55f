// Stand-in for the app's REST backend (see Backend): builds each answer as the endpoint's declared
// return type, walked reflectively (BaseEntity<T>, BaseListEntity<T>, BasePageListEntity<T>, beans,
// lists, maps, scalars), filling every bean field from the stored record field of the same name.
package backend;

import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.text.SimpleDateFormat;
import java.util.*;

class Shaper {
    private final Backend b;
    private Backend.Outcome o;
    private int page, limit;
    private boolean paged;
    private Map<String, Object> user; // the caller: an answer's own isVip is the caller's membership (user field is_vip)

    Shaper(Backend b) {
        this.b = b;
    }

    Object respond(Routes.Route rt, Map<String, Object> f, Backend.Outcome o) {
        this.o = o;
        user = b.userOf(f);
        paged = Backend.first(f, "page", "p") != null;
        page = (int) Math.max(1, num(Backend.first(f, "page", "p")));
        limit = (int) num(Backend.first(f, "limit", "per_page", "pagesize", "page_size", "pageSize", "size", "rows"));
        if (limit <= 0) limit = 20;
        boolean text = false;
        for (Type t : rt.types) text |= t == String.class;
        if (!o.ok) {
            Map<String, Object> env = Backend.envelope(0, o.msg, null);
            return text ? Backend.GSON.toJson(env) : env;
        }
        if (rt.path.endsWith(".json")) { // a static file: its records, bare (arg: only that field of each)
            List<Object> file = new ArrayList<>();
            for (Map<String, Object> r : b.records(rt.collection)) file.add(rt.arg == null ? r : r.get(rt.arg));
            return Backend.GSON.toJson(file);
        }
        String shape = null; // the declared type that the request's type asks for (Routes.SHAPES), else all of them merged
        for (String kv : Routes.SHAPES.getOrDefault(rt.path, "").split(","))
            if (kv.startsWith(Backend.str(f.get("type")) + "=")) shape = ".*[.$]" + kv.substring(kv.indexOf('=') + 1) + "\\b.*";
        Object out = null;
        for (Type t : rt.types) if (shape == null || t.getTypeName().matches(shape)) out = merge(out, top(t));
        return out;
    }

    private Object top(Type t) {
        Class<?> raw = raw(t);
        String sn = raw.getSimpleName();
        if (raw == String.class) return Backend.GSON.toJson(Backend.envelope(1, o.msg, data(null)));
        if (raw == Object.class || sn.matches("BaseEntity|BaseListEntity|ResponseBody")) {
            Type arg = t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : null;
            return Backend.envelope(o.code, o.msg, o.none ? new ArrayList<>() : sn.equals("BaseListEntity") ? items(arg, null) : data(arg));
        }
        return bean(raw, vars(t, null), record(), 0, true);
    }

    @SuppressWarnings("unchecked")
    private static Object merge(Object a, Object c) {
        if (a == null) return c;
        if (a instanceof Map && c instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) c).entrySet()) {
                Object old = ((Map<String, Object>) a).get(e.getKey());
                ((Map<String, Object>) a).put(e.getKey(), old == null ? e.getValue() : merge(old, e.getValue()));
            }
        }
        if (a instanceof List && c instanceof List && ((List<?>) a).size() == ((List<?>) c).size()) { // same path, other beans
            for (int i = 0; i < ((List<?>) a).size(); i++) ((List<Object>) a).set(i, merge(((List<?>) a).get(i), ((List<?>) c).get(i)));
        }
        return a;
    }

    private Map<String, Object> record() {
        if (o.record != null) return o.record;
        return o.list != null && !o.list.isEmpty() ? o.list.get(0) : new LinkedHashMap<>();
    }

    private List<Map<String, Object>> slice() {
        List<Map<String, Object>> all = o.list != null ? o.list : o.record != null ? Collections.singletonList(o.record) : Collections.emptyList();
        if (!paged) return all;
        int from = Math.min(all.size(), (page - 1) * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    /** The content of a BaseEntity<T>. */
    private Object data(Type t) {
        Class<?> raw = raw(t);
        if (t == null || raw == Object.class) {
            if (o.list != null) return items(null, null);
            Map<String, Object> copy = new LinkedHashMap<>(record());
            copy.remove("password");
            return copy;
        }
        if (isList(raw)) return items(elem(t, null), null);
        if (Map.class.isAssignableFrom(raw)) return value(t, record(), null, 1);
        if (scalar(raw)) return value(t, record().get("id"), null, 1);
        Map<TypeVariable<?>, Type> tv = vars(t, null);
        if (o.list != null) {
            for (Field fd : fields(raw)) // a page wraps a list of records, not of plain values
                if (isList(raw(fd.getGenericType())) && !scalar(raw(elem(fd.getGenericType(), tv)))) return page(raw, tv);
        }
        return bean(raw, tv, record(), 0, false);
    }

    private List<Object> items(Type elem, Map<TypeVariable<?>, Type> tv) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : slice()) {
            Map<String, Object> copy = new LinkedHashMap<>(r);
            copy.remove("password");
            out.add(elem == null ? copy : value(elem, r, tv, 1));
        }
        return out;
    }

    /** A paged wrapper (BasePageListEntity, BaseHomeEntity...): its list field holds the records. */
    private Map<String, Object> page(Class<?> c, Map<TypeVariable<?>, Type> tv) {
        int total = o.list.size();
        Map<String, Object> out = new LinkedHashMap<>();
        for (Field fd : fields(c)) {
            Type ft = fd.getGenericType();
            String n = norm(jsonName(fd));
            Object v;
            if (isList(raw(resolve(ft, tv)))) v = items(elem(resolve(ft, tv), tv), tv);
            else if (n.equals("total") || n.equals("count")) v = total;
            else if (n.matches("currentpage|page")) v = page;
            else if (n.matches("lastpage|totalpage|pages|pagecount|totalpages")) v = Math.max(1, (total + limit - 1) / limit);
            else if (n.matches("perpage|limit|pagesize")) v = limit;
            else v = value(ft, n.equals("isvip") && user != null ? user.get("is_vip") : null, tv, 1);
            out.put(jsonName(fd), v);
        }
        return out;
    }

    private Map<String, Object> bean(Class<?> c, Map<TypeVariable<?>, Type> tv, Map<String, Object> rec, int depth, boolean top) {
        if (depth > 12) return null;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Field fd : fields(c)) {
            String name = jsonName(fd);
            if (out.containsKey(name)) continue;
            Type ft = fd.getGenericType();
            Object v = lookup(rec, name);
            Class<?> fr = raw(resolve(ft, tv));
            if (top && v == null && name.matches("content|data|result")) out.put(name, data(resolve(ft, tv)));
            else if (v == null && rec.containsKey(name) && !scalar(fr) && !isList(fr) && !Map.class.isAssignableFrom(fr))
                out.put(name, null); // an object stored as null stays null
            else out.put(name, v != null ? value(ft, v, tv, depth + 1) : dflt(name, ft, tv, rec, depth, top));
        }
        return out;
    }

    private Object dflt(String name, Type ft, Map<TypeVariable<?>, Type> tv, Map<String, Object> rec, int depth, boolean top) {
        Type t = resolve(ft, tv);
        Class<?> r = raw(t);
        String n = norm(name);
        if (top && n.matches("code|status")) return value(t, 1, tv, 1);
        if (depth == 0 && n.equals("isvip") && user != null) return value(t, user.get("is_vip"), tv, 1);
        if (top && n.matches("info|message|msg") && r == String.class) return o.msg;
        if (n.matches("imageroot|iconroot|endpoint|baseurl|imageurl|iconurl|host|domain")) return value(t, b.baseUrl(), tv, 1);
        if (n.equals("bucketname")) return Backend.BUCKET;
        if (n.equals("objectname")) return "upload/";
        if (n.matches(".*(limitsize|maxsize)")) return value(t, 1 << 30, tv, 1);
        if (r == String.class && n.matches(".*(id|num|count|price|money|total|number|amount|score|level|status|type|sex|age|role)"))
            return "0";
        if (!scalar(r) && !isList(r) && !Map.class.isAssignableFrom(r) && !r.isEnum() && !r.isInterface() && !system(r)) {
            if (o.list != null && depth == 0 && !top) // a list answer wrapped one level down (e.g. {list: {data: [...]}})
                for (Field fd : fields(r)) if (isList(raw(fd.getGenericType()))) return page(r, vars(t, tv));
            return depth >= 4 ? null : bean(r, vars(t, tv), rec, depth + 1, false); // defaults stop four beans down; stored data goes deeper
        }
        return value(t, null, tv, depth + 1);
    }

    @SuppressWarnings("unchecked")
    private Object value(Type t0, Object v, Map<TypeVariable<?>, Type> tv, int depth) {
        Type t = resolve(t0, tv);
        Class<?> r = raw(t);
        if (r == Object.class) return v;
        if (r == String.class || r == CharSequence.class) return v == null ? "" : Backend.str(v);
        if (r == int.class || r == Integer.class || r == long.class || r == Long.class || r == short.class || r == Short.class || r == byte.class || r == Byte.class)
            return (long) num(v);
        if (r == double.class || r == Double.class || r == float.class || r == Float.class || Number.class.isAssignableFrom(r)) return num(v);
        if (r == boolean.class || r == Boolean.class) return v instanceof Boolean ? v : num(v) != 0 || "true".equals(v);
        if (r == char.class || r == Character.class) return Backend.str(v).isEmpty() ? " " : Backend.str(v).substring(0, 1);
        if (isList(r)) {
            List<Object> src = new ArrayList<>();
            if (v instanceof List) src.addAll((List<Object>) v);
            else if (v instanceof String && ((String) v).startsWith("[")) src.addAll(Backend.GSON.fromJson((String) v, List.class));
            else if (v instanceof String) for (String s : ((String) v).split(",")) { if (!s.isEmpty()) src.add(s); }
            else if (v != null) src.add(v);
            List<Object> out = new ArrayList<>();
            for (Object x : src) out.add(value(elem(t, tv), x, tv, depth + 1));
            return out;
        }
        if (Map.class.isAssignableFrom(r)) {
            Map<String, Object> out = new LinkedHashMap<>();
            Type vt = t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[1] : Object.class;
            if (v instanceof Map) for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet())
                out.put(e.getKey(), value(vt, e.getValue(), tv, depth + 1));
            return out;
        }
        if (r.isEnum()) return v != null ? Backend.str(v) : r.getEnumConstants().length > 0 ? ((Enum<?>) r.getEnumConstants()[0]).name() : null;
        if (r.isInterface() || system(r) || depth > 13) return v;
        Map<String, Object> src = v instanceof Map ? (Map<String, Object>) v
                : v instanceof String && ((String) v).startsWith("{") ? Backend.GSON.fromJson((String) v, Map.class) : new LinkedHashMap<>();
        return bean(r, vars(t, tv), src, depth, false);
    }

    // ---- names ----

    private static final String[][] ALIASES = {{"headimg", "headimgs", "avatar", "headimgurl", "headpic", "portrait"},
            {"nickname", "nickName", "username"}, {"uid", "userid", "memberid", "authid"}, {"phone", "mobile", "tel"}};

    private static Object lookup(Map<String, Object> rec, String name) {
        if (rec.get(name) != null) return rec.get(name);
        String n = norm(name);
        for (Map.Entry<String, Object> e : rec.entrySet()) if (e.getValue() != null && norm(e.getKey()).equals(n)) return e.getValue();
        for (String[] group : ALIASES) {
            if (!Arrays.asList(group).contains(n)) continue;
            for (Map.Entry<String, Object> e : rec.entrySet())
                if (e.getValue() != null && Arrays.asList(group).contains(norm(e.getKey()))) return e.getValue();
        }
        return null;
    }

    private static String norm(String s) {
        return s.replace("_", "").toLowerCase();
    }

    private static String jsonName(Field f) {
        for (Annotation a : f.getAnnotations())
            if (a.annotationType().getSimpleName().equals("SerializedName")) {
                try {
                    return (String) a.annotationType().getMethod("value").invoke(a);
                } catch (Exception ignored) {
                }
            }
        return f.getName();
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> out = new ArrayList<>();
        for (Class<?> k = c; k != null && !system(k); k = k.getSuperclass())
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) out.add(f);
            }
        return out;
    }

    // ---- types ----

    static boolean listy(Type t) {
        Class<?> raw = raw(t);
        if (raw.getSimpleName().equals("BaseListEntity")) return true;
        if (!raw.getSimpleName().equals("BaseEntity") || !(t instanceof ParameterizedType)) return false;
        Class<?> c = raw(((ParameterizedType) t).getActualTypeArguments()[0]);
        return isList(c) || c.getSimpleName().matches(".*Page.*|BaseHomeEntity|.*ListEntity");
    }

    private static boolean system(Class<?> c) {
        String n = c.getName();
        return c == Object.class || n.startsWith("java.") || n.startsWith("android.") || n.startsWith("androidx.") || n.startsWith("kotlin.");
    }

    private static boolean scalar(Class<?> c) {
        return c.isPrimitive() || c == String.class || Number.class.isAssignableFrom(c) || c == Boolean.class || c == Character.class;
    }

    private static boolean isList(Class<?> c) {
        return Collection.class.isAssignableFrom(c) || c.isArray();
    }

    static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return raw(((ParameterizedType) t).getRawType());
        if (t instanceof GenericArrayType) return Object[].class;
        if (t instanceof WildcardType) return raw(((WildcardType) t).getUpperBounds()[0]);
        return Object.class;
    }

    private static Type resolve(Type t, Map<TypeVariable<?>, Type> tv) {
        for (int i = 0; i < 5; i++) {
            if (t instanceof WildcardType) t = ((WildcardType) t).getUpperBounds()[0];
            else if (t instanceof TypeVariable && tv != null && tv.containsKey(t)) t = tv.get(t);
            else break;
        }
        return t instanceof TypeVariable ? Object.class : t;
    }

    private static Map<TypeVariable<?>, Type> vars(Type t, Map<TypeVariable<?>, Type> outer) {
        Map<TypeVariable<?>, Type> m = new HashMap<>();
        if (t instanceof ParameterizedType) {
            TypeVariable<?>[] ps = raw(t).getTypeParameters();
            Type[] as = ((ParameterizedType) t).getActualTypeArguments();
            for (int i = 0; i < ps.length && i < as.length; i++) m.put(ps[i], resolve(as[i], outer));
        }
        return m;
    }

    private static Type elem(Type t, Map<TypeVariable<?>, Type> tv) {
        if (t instanceof Class && ((Class<?>) t).isArray()) return ((Class<?>) t).getComponentType();
        if (t instanceof GenericArrayType) return resolve(((GenericArrayType) t).getGenericComponentType(), tv);
        if (t instanceof ParameterizedType) return resolve(((ParameterizedType) t).getActualTypeArguments()[0], tv);
        return Object.class;
    }

    private static double num(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
        String s = Backend.str(v).trim();
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime() / 1000;
            } catch (Exception notDate) {
                return 0;
            }
        }
    }
}
