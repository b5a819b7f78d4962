/*
 * Base for web-service resources. It unwraps and wraps payload strings through one Seguranca
 * instance shared by all subclasses, and converts to and from JSON with a shared Gson that has a
 * string date adapter. It also runs background work.
 */
package br.jalrivo.hc.telessaude.sigtel.ws.utils;

import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import com.google.gson.Gson;
import com.logs.CustomLogger;

import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

public class BaseResourcesUtil {

	protected String erroServidor = "Erro no servidor";
	protected static final Logger LOG = CustomLogger.getLogger(BaseResourcesUtil.class);
	private static Seguranca seg = new Seguranca();
	protected static Gson gson = GsonUtils.getInstanceWithStringDateAdapter();

	protected String desempacotarObj(String obj) throws Exception {
		return getSeguranca().desempacotar(obj);
	}

	protected String empacotarObj(String obj) throws Exception{
		return getSeguranca().empacotar(obj);
	}

	private Seguranca getSeguranca(){
		return seg;
	}

	protected String toJson(Object src, Type type){
		return gson.toJson(src, type);
	}

	protected <T> T fromJson(String src, Class<T> type){
		return gson.fromJson(src, type);
	}

	protected void executeServiceThread(Runnable run) {
		// Each call creates its own single-thread executor. Calling shutdown right after execute
		// lets the submitted task finish and the thread end without blocking the caller.
		ExecutorService executorServ = Executors.newSingleThreadExecutor();
		executorServ.execute(run);
		executorServ.shutdown();
	}
}
