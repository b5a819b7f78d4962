/*
 * Evaluates the display rules of decision-support messages as JavaScript. Java values are
 * collected into the atributos map, bound into a fresh script engine, and each message whose rule
 * evaluates to Boolean true is returned. adicionarVariavel and carregarVariaveis fill the map,
 * turning dates into formatted text and Consulta or list fields into JSON, so scripts see them as
 * strings or as parsed objects. processarMensagens builds the engine from that map, adds the extra
 * variables, the functions from listaFuncoes and DATA_ATUAL, then checks each rule in list order.
 * executeScript is a separate path where variables arrive as name=value strings instead of coming
 * from the map.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.sad;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MensagemSuporte;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MensagemSuporteFuncao;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.VariavelMensagemSuporte;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import com.google.gson.Gson;
import com.logs.CustomLogger;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

public class SuporteDecisao {

    /**
     * When loaded through carregarVariaveis, scripts see this as an object parsed from its JSON.
     */
    private Consulta consulta;
    private List<Consulta> listaConsulta;
    /**
     * Script sources evaluated into every engine this class builds, before DATA_ATUAL is bound.
     */
    private List<MensagemSuporteFuncao> listaFuncoes;

    /**
     * Names visible to scripts, keyed by trimmed name; a value may be a raw Java object, formatted
     * date text, JSON text, or a JSON.parse(...) expression that gerarEngineComVariaveis
     * evaluates.
     */
    private Map<String, Object> atributos = new HashMap<>();

    public void adicionarVariavel(String nome, Object valor) {
        if (nome == null) {
            return;
        }

        // The raw value is stored first; the branches below overwrite it with a script-friendly
        // form only when a declared field of the same name exists.
        atributos.put(nome.trim(), valor);

        try {
            // The lookup uses the untrimmed name on the runtime class, so a name with surrounding
            // spaces lands in the NoSuchFieldException branch and stays only in the map.
            Field field = this.getClass().getDeclaredField(nome);

            if (field != null) {
                Class tipo = field.getType();

                // Null for a primitive field becomes that type's zero or false, because Field.set
                // cannot store null into a primitive; the map keeps the null.
                if (tipo.isPrimitive() && valor == null) {
                    if (tipo.equals(boolean.class)) {
                        valor = false;
                    } else if (tipo.equals(int.class)) {
                        valor = 0;
                    } else if (tipo.equals(float.class)) {
                        valor = 0f;
                    } else if (tipo.equals(double.class)) {
                        valor = 0d;
                    }
                } else if (tipo.equals(Date.class) && valor != null) {
                    // Dates use the same pattern as DATA_ATUAL, so rules can compare the two as
                    // strings.
                    atributos.put(nome.trim(), getDateFormat().format((Date) valor));
                } else if ((tipo.equals(List.class) || tipo.equals(Consulta.class)) && valor != null) {
                    Gson gson = GsonUtils.getInstanceWithStringDateAdapter();

                    if (tipo.equals(Consulta.class)) {
                        Consulta obj = (Consulta) valor;

                        prepararJsonConsulta(obj);

                        // The Consulta becomes a JSON.parse('...') expression, escaped for a
                        // single-quoted literal, which gerarEngineComVariaveis recognises by its
                        // prefix and suffix and evaluates into a script object.
                        atributos.put(nome.trim(), String.format("JSON.parse('%s')", escaparLiteralScript(gson.toJson(obj))));
                    } else {
                        // Lists stay as plain JSON text, so scripts receive a string, not an
                        // array.
                        atributos.put(nome.trim(), gson.toJson(valor));
                    }
                }

                // The field gets the original value or the primitive default, not the converted
                // form placed in the map.
                field.set(this, valor);
            }
        } catch (NoSuchFieldException e) {
            // variaveis sem campo correspondente ficam apenas no mapa de atributos
        } catch (Exception ex) {
            CustomLogger.getLogger(SuporteDecisao.class.getName()).error(ex.getMessage(), ex);
        }
    }

    /**
     * Only fields declared on the runtime class itself are found; an unknown name throws
     * NoSuchFieldException.
     */
    public Field retornarCampo(String campo) throws Exception {
        return this.getClass().getDeclaredField(campo);
    }

    public Map<String, Object> getAtributos() {
        return atributos;
    }

    /**
     * A missing name gives null, and a value of another type throws ClassCastException.
     */
    public Boolean getBoolean(String attr) {
        return (Boolean) atributos.get(attr);
    }

    public String getString(String attr) {
        return (String) atributos.get(attr);
    }

    public Double getDouble(String attr) {
        // Missing names read as 0 in the numeric getters; a value that is not a Number throws
        // ClassCastException.
        Number num = (Number) atributos.get(attr);
        return (num != null ? num.doubleValue() : 0d);
    }

    public Float getFloat(String attr) {
        Number num = (Number) atributos.get(attr);
        return (num != null ? num.floatValue() : 0f);
    }

    public Integer getInteger(String attr) {
        Number num = (Number) atributos.get(attr);
        return (num != null ? num.intValue() : 0);
    }

    public Map<String, Object> carregarVariaveis() throws IllegalArgumentException, IllegalAccessException {
        Field[] fields = this.getClass().getDeclaredFields();

        for (Field field : fields) {
            // atributos is skipped so the map is not put into itself; every other declared field
            // of the runtime class, including subclass fields, passes through adicionarVariavel.
            if (!field.getName().equals("atributos")) {
                adicionarVariavel(field.getName(), field.get(this));
            }
        }

        return atributos;
    }

    private void exibirVariaveis(ScriptEngine engine, String regra) {
        try {
            // Debug output only: each identifier of two or more characters in the rule, except the
            // listed literals, is printed with its engine binding.
            Pattern pt = Pattern.compile("([a-zA-Z]\\w+)");
            Matcher mt = pt.matcher(regra);
            ArrayList<String> ignore = new ArrayList<>();
            ignore.add("true");
            ignore.add("false");
            ignore.add("new");
            ignore.add("Date");
            while (mt.find()) {
                String var = mt.group();
                if (ignore.contains(var)) {
                    continue;
                }
                Object value = engine.get(var);
                System.out.println(String.format("%s = %s", var, value));
            }
            // Call-like fragments are then evaluated on their own and printed; a failure prints a
            // fixed message and does not stop the loop.
            String[] patt = new String[]{"([a-zA-Z]\\w+\\(\\w*\\ *\\,*\\))", "([a-zA-Z]\\w+\\(.*\\) )"};
            for (String regex : patt) {
                Pattern ptFunc = Pattern.compile(regex);
                Matcher mtFunc = ptFunc.matcher(regra);
                while (mtFunc.find()) {
                    String var = mtFunc.group();
                    try {
                        Object value = engine.eval(var);
                        System.out.println(String.format("%s = %s", var, value));
                    } catch (Exception ex) {
                        System.out.println("Erro na impressão da funcao");
                    }

                }
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    public List<MensagemSuporte> processarMensagens(List<MensagemSuporte> mensagens, List<VariavelMensagemSuporte> variaveis) throws Exception {
        List<MensagemSuporte> msgs = new ArrayList<>();
        // The engine starts with the map contents, the script functions and DATA_ATUAL, so the
        // variable conditions below can refer to all of them.
        ScriptEngine engine = gerarEngineComVariaveis();

        if (variaveis != null && variaveis.size() > 0) {
            for (VariavelMensagemSuporte variable : variaveis) {
                if (variable.getCondicao() != null && !variable.getCondicao().isEmpty()) {
                    try {
                        // Conditions are evaluated in list order, so a variable can use ones
                        // defined before it; a failing condition is logged and leaves that name
                        // unbound.
                        engine.put(variable.getNome(), engine.eval(variable.getCondicao()));
                    } catch (Exception ex) {
                        CustomLogger.getLogger(SuporteDecisao.class.getName()).error(ex.getMessage(), ex);
                    }
                } else {
                    engine.put(variable.getNome(), variable.converterValor());
                }
            }
        }

        // mensagens must not be null, since size() is called on it directly.
        if (mensagens.size() > 0) {
            for (MensagemSuporte msg : mensagens) {
                if (msg != null && msg.getRegraExibicao() != null) {
                    try {
                        exibirVariaveis(engine, msg.getRegraExibicao());
                        System.out.println("Index " + msg.getIndice() + ": " + msg.getRegraExibicao());
                        // Only a result equal to Boolean.TRUE keeps the message; an empty rule,
                        // false or a non-Boolean result drops it, and a ScriptException or
                        // NullPointerException is logged and skips just that message.
                        if (!msg.getRegraExibicao().isEmpty() && Boolean.TRUE.equals(engine.eval(msg.getRegraExibicao()))) {
                            msgs.add(msg);
                        }
                    } catch (ScriptException ex) {
                        CustomLogger.getLogger(SuporteDecisao.class.getName()).error(ex.getMessage(), ex);
                    } catch (NullPointerException ex) {
                        CustomLogger.getLogger(SuporteDecisao.class.getName()).error(ex.getMessage(), ex);
                    }
                }
            }
        }

        return msgs;
    }

    private ScriptEngine gerarEngineComVariaveis(List<VariavelMensagemSuporte> variables) throws Exception {
        ScriptEngineManager mgr = new ScriptEngineManager();
        ScriptEngine engine = mgr.getEngineByName("JavaScript");

        if (variables != null && variables.size() > 0) {
            for (VariavelMensagemSuporte variable : variables) {
                engine.put(variable.getNome(), variable.converterValor());
            }
        }

        adicionarVariaveisDefault(engine);

        return engine;
    }

    private void adicionarVariaveisDefault(ScriptEngine engine, String... params) {
        // Each function is loaded on its own, so one that fails does not stop the rest from loading.
        if (this.listaFuncoes != null && !this.listaFuncoes.isEmpty()) {
            for (MensagemSuporteFuncao func : listaFuncoes) {
                if (func != null && func.getFuncao() != null) {
                    try {
                        // Functions run in list order, so a later source can replace an earlier
                        // definition of the same name.
                        engine.eval(func.getFuncao());
                    } catch (ScriptException ex) {
                        CustomLogger.getLogger(SuporteDecisao.class.getName()).error(ex.getMessage(), ex);
                    }
                }
            }
        }

        // DATA_ATUAL is bound last, as text in the getDateFormat pattern, so it overrides any
        // attribute of that name and compares with formatted Date attributes as strings.
        engine.put("DATA_ATUAL", getDateFormat().format(Calendar.getInstance().getTime()));
    }

    protected ScriptEngine gerarEngineComVariaveis() throws ScriptException {
        ScriptEngineManager mgr = new ScriptEngineManager();
        ScriptEngine engine = mgr.getEngineByName("JavaScript");

        if (this.atributos != null) {
            for (Map.Entry<String, Object> entry : this.atributos.entrySet()) {
                // Skips a key named atributos, matching the exclusion in carregarVariaveis.
                if (entry.getKey().equals("atributos")) {
                    continue;
                }

                // valores em JSON sao avaliados para virarem objetos no script
                if (entry.getValue() instanceof String
                        && ((String) entry.getValue()).startsWith("JSON.parse('")
                        && ((String) entry.getValue()).endsWith("')")) {
                    engine.put(entry.getKey(), engine.eval(entry.getValue().toString()));
                } else {
                    engine.put(entry.getKey(), entry.getValue());
                }
            }
        }

        adicionarVariaveisDefault(engine);

        return engine;
    }

    private ScriptEngine gerarEngineComVariaveis(String... variables) {
        ScriptEngineManager mgr = new ScriptEngineManager();
        ScriptEngine engine = mgr.getEngineByName("JavaScript");

        if (variables != null && variables.length > 0) {
            for (String variable : variables) {
                // Each entry is name=value, or name:value when no '=' appears; for example
                // "idade=65" splits into the name idade and the value 65.
                String[] aux = variable.split(variable.contains("=") ? "=" : ":");

                if (aux.length == 2) {
                    // The literal null and quoted values are kept verbatim; other values are
                    // filtered by the regex, then trimmed, and every value is bound as a Java
                    // string, never a number.
                    String valor = aux[1].equals("null")
                            || aux[1].contains("'")
                            || aux[1].contains("\"")
                            ? aux[1]
                            : aux[1].replaceAll("[^\0-9\\.\\,]", "");

                    engine.put(aux[0], valor.trim());
                } else {
                    // An entry that does not split into exactly two parts, such as "x" or "a=b=c",
                    // binds its first part to the string "null".
                    engine.put(aux[0], "null");
                }
            }
        }

        adicionarVariaveisDefault(engine);

        return engine;
    }

    public Object executeScript(String expression, String... variables) throws ScriptException {
        ScriptEngine engine = gerarEngineComVariaveis(variables);

        exibirVariaveis(engine, expression);

        // Square brackets become parentheses before evaluation, so "f[a, b]" runs as "f(a, b)";
        // array indexing with brackets cannot be written in these expressions.
        return engine.eval(expression.replaceAll("[\\[]", "(").replaceAll("[\\]]", ")"));
    }

    public boolean validarBoolean(Boolean val) {
        // Null counts as false.
        return val != null && (boolean) val;
    }

    public Integer retornaMaiorValor(Integer... values) {
        Integer maior = null;

        int x = 0;

        // The do-while takes the first non-null value as the starting maximum; for (null, 3, 7,
        // null) it stops at 3 and the loop below raises it to 7. An all-null array returns null,
        // and an empty one throws on values[0].
        do {
            if (values[x] != null) {
                maior = values[x];
            }

            x += 1;
        } while (maior == null && values.length > x);

        for (Integer value : values) {
            if (value != null && value > maior) {
                maior = value;
            }
        }

        return maior;
    }

    public Object retornarValor(VariavelMensagemSuporte var) throws Exception {
        // A null variable gives null instead of calling converterValor.
        return var != null ? var.converterValor() : null;
    }

    protected SimpleDateFormat getDateFormat() {
        // A new formatter on each call, so no formatter instance is shared between callers; the
        // same pattern serves Date attributes and DATA_ATUAL.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Escapes text for a single-quoted script literal: backslash, quote, CR, LF and the two
     * Unicode separators that end a line in script source. For example {"n":"it's"} becomes
     * {"n":"it\'s"}, and a JSON escape \" becomes \\" so the literal hands \" back to JSON.parse.
     */
    private static String escaparLiteralScript(String texto) {
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    private void prepararJsonConsulta(Consulta objeto) {
        if (objeto == null) {
            return;
        }

        // Clears the user references on the consulta and its patient before serialisation; this
        // changes the caller's object, which adicionarVariavel then also stores in the field.
        objeto.setUsuarioInclusao(null);
        objeto.setUsuarioAlteracao(null);

        if (objeto.getPaciente() != null) {
            objeto.getPaciente().setUsuarioAlteracao(null);
            objeto.getPaciente().setUsuarioInclusao(null);
        }
    }

    public Consulta getConsulta() {
        return consulta;
    }

    public void setConsulta(Consulta consulta) {
        this.consulta = consulta;
    }

    public List<Consulta> getListaConsulta() {
        return listaConsulta;
    }

    public void setListaConsulta(List<Consulta> listaConsulta) {
        this.listaConsulta = listaConsulta;
    }

    public List<MensagemSuporteFuncao> getListaFuncoes() {
        return listaFuncoes;
    }

    public void setListaFuncoes(List<MensagemSuporteFuncao> listaFuncoes) {
        this.listaFuncoes = listaFuncoes;
    }

}
