package br.jalrivo.hc.telessaude.sigtel.ws.utils;

import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;
import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;

import com.google.gson.Gson;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Classe abstrata com os métodos necessários para persistir objetos com web services
 * 
 * @param <T> Entidade ou classe a ser gerenciada por essa classe
 */
public  abstract class GerenciadorWebServices<T> {

    /**
     * Every instance creates its own Seguranca used to pack and unpack payloads.
     */
    Seguranca seguranca = new Seguranca();
    protected Class c;
    protected T[] vetorC;

    /**
     * c should be the class of T; Gson uses it both to write and to read objects.
     */
    public GerenciadorWebServices(Class c) {
        this.c = c;
    }

    /**
     * Metodo auxiliar para enviar o objeto a ser gravado 
     * usando a biblioteca Gson. A variável <code>c</code> é
     * o tipo de valor passado. 
     * 
     * @param obj Objeto a ser transformado em String Gson
     * @return String gson
     */
    public String prepararParaEnvio(T obj) {
        // On a packing failure the error is logged and null is returned, so callers must check for
        // null before sending.
        String stringGson = GsonUtils.getSimpleInstance().toJson(obj, c);
        try {
            return seguranca.empacotar(stringGson);
        } catch (Exception ex) {
            Logger.getLogger(GerenciadorWebServices.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
    
    /**
     * Empacotar lista de objetos em string gson.
     * @param obj Lista de objetos a ser gravada
     * @return String gson
     */
    public String prepararParaEnvio(List<T> obj) {
        // Unlike the single-object overload, this uses a plain Gson rather than the GsonUtils
        // instance, with c as the declared type.
        String stringGson = new Gson().toJson(obj.toArray(), Array.newInstance(c, 0).getClass());
        try {
            return seguranca.empacotar(stringGson);
        } catch (Exception ex) {
            Logger.getLogger(GerenciadorWebServices.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Metodo auxiliar para ler o objeto retornado do servidor
     * usando a biblioteca Gson. A variável <code>c</code> é
     * o tipo de valor passado. 
     * 
     * @param str String gson
     * @return Objeto retornado ou nulo caso haja erro
     */
    public T retornarObjeto(String str) {
        // Any failure, either unpacking or parsing, is logged and leaves null as the result.
        T obj = null;
        try {
            String stringGson = seguranca.desempacotar(str);
            obj = (T) GsonUtils.getSimpleInstance().fromJson(stringGson, c);
        } catch (Exception ex) {
            Logger.getLogger(GerenciadorWebServices.class.getName()).log(Level.SEVERE, null, ex);
        }
        return obj;
    }
    
    /**
     * Metodo auxiliar para ler uma lista de objetos retornado do servidor
     * usando a biblioteca Gson. A variável <code>c</code> é
     * o tipo de valor passado. 
     * @param str String Gson de dados
     * @param isList Verdadeiro se for uma lista de dados
     * @return Lista de objetos
     */
    public List<T> retornarObjeto(String str, Boolean isList){
        T[] obj = null;
        List<T> lista = null;
        try {
            String stringGson = seguranca.desempacotar(str);
            // T is erased at runtime, so the concrete array type is built from c.
            Type collectionType = Array.newInstance(c, 0).getClass();
            obj = (T[]) GsonUtils.getSimpleInstance().fromJson(stringGson, collectionType);
            lista = Arrays.asList(obj);
        } catch (Exception ex) {
            Logger.getLogger(GerenciadorWebServices.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Null when unpacking or parsing fails; otherwise a fixed-size list backed by the parsed
        // array.
        return lista;
    }
}
