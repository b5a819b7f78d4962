/*
 * HTTP client for the PNTD API, parsing JSON replies into ObjetoRequisicaoPRNTD. get, the path
 * PntdAppREST uses, sends a GET with the shared timeouts and parses the body for any status. It
 * rejects an empty parse and fills in the HTTP status when the reply has none. post first probes
 * the main server host through temInternetServico, then sends a JSON body via the JVM default
 * proxy selector. Each call builds and closes its own HttpClient, and protocol or I/O failures
 * become ConnectException.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.exception.ConnectException;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ClientConnectionUtils;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProxySelector;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;

public class WSClientPNTD 
{
    /**
     * O tempo limite em milissegundos para conectar com o servidor
     */
    private static final int timeoutConnection = 5000;

    /**
     * O tempo limite em milissegundos para terminar a transferência
     */
    private static final int timeoutSocket = 7000;

    /**
     * Para fazer a conversão dos dados de e para JSON
     */
    private static final Gson gson = GsonUtils.getInstanceWithStringDateAdapter();

    /**
     * Allows 7000 ms to connect, 5000 ms to get a connection from the manager, and at most 1
     * redirect. Socket reads wait at most timeoutSocket ms.
     */
    private RequestConfig getTimeoutParams()
    {
        RequestConfig.Builder requestConfigBuilder = RequestConfig.custom();
        requestConfigBuilder
                .setConnectTimeout(7000)
                .setConnectionRequestTimeout(5000)
                .setSocketTimeout(timeoutSocket)
                .setMaxRedirects(1);
        return requestConfigBuilder.build();
    }
    
    /**
     * Retorna um objeto JSON e seu status com base na URI.
     *
     * @param url
     * @return
     * @throws ConnectException
     */
    public final ObjetoRequisicaoPRNTD get(String url) throws ConnectException {
        // Stays null when the response has no entity; PntdAppREST checks for that.
        ObjetoRequisicaoPRNTD result = null;
        try {
            HttpGet httpGet = new HttpGet(url);
            httpGet.setConfig(getTimeoutParams()); // Seta o tempo da requisição

            // A default client, without the route planner that post installs; timeouts come from
            // the request config set above.
            CloseableHttpClient client = HttpClients
                    .createDefault();
            try {
                HttpResponse response = client.execute(httpGet);

                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    int status = response.getStatusLine() .getStatusCode();
                    InputStream is = entity.getContent();
                    // The inner finally closes the stream even when parsing fails or the null
                    // check throws.
                    try {
                        result = gson.fromJson(read(is), ObjetoRequisicaoPRNTD.class);
                        // Gson yields null for an empty body, which is reported as a connection
                        // failure rather than returned.
                        if (result == null) {
                            throw new ConnectException("Falha ao tentar acessar o serviço !");
                        }
                        // usa o status HTTP quando a resposta não traz um
                        if(result.getStatus() == 0) {
                            result.setStatus(status);
                        }
                    }
                    finally {
                        is.close();
                    }
                }
            }
            finally {
                // Closed on every path, including exceptions, so no connection is left open per
                // call.
                client.close();
            }
        }
        catch (ClientProtocolException ex) {
            // Failures from executing, reading or closing become this fixed message; the
            // ConnectException thrown above reaches the caller with the same text whether or not
            // it is an IOException.
            throw new ConnectException("Falha ao tentar acessar o serviço !");
        }
        catch (IOException ex) {
            throw new ConnectException("Falha ao tentar acessar o serviço !");
        }

        return result;
    }


    /**
     * Retorna um objeto JSON e seu status.
     *
     * @param url
     * @return
     * @throws ConnectException 
     */
    public final ObjetoRequisicaoPRNTD post(String url, String json) throws ConnectException
    {
        // Returned untouched when the probe fails or the response has no entity.
        ObjetoRequisicaoPRNTD result = new ObjetoRequisicaoPRNTD(500, true, "Erro ao conectar no servidor!");
        // The probe targets ClientConnectionUtils.getServerHost(), not the host in url.
        if(temInternetServico()) {
            try {
                HttpPost httpPost = new HttpPost(url);

                httpPost.setHeader("Content-type", "application/json");
                StringEntity strEntity = new StringEntity(json, "UTF-8");
                httpPost.setEntity(strEntity);
                httpPost.setConfig(getTimeoutParams()); // Seta o tempo da requisição

                HttpClientBuilder builder = HttpClients.custom();

                // Lets the JVM's default ProxySelector choose the route for each request.
                SystemDefaultRoutePlanner routePlanner = new SystemDefaultRoutePlanner(ProxySelector.getDefault());
                builder.setRoutePlanner(routePlanner);
                CloseableHttpClient client = builder.build();

                try {
                    HttpResponse response = client.execute(httpPost);
                    HttpEntity entity = response.getEntity();
                    if (entity != null) {
                        int status = response.getStatusLine().getStatusCode();

                        // These two statuses skip the body and get a fixed error reply; every
                        // other status has its body parsed, and Gson may return null for an empty
                        // body, which is returned as is.
                        if (status == 500 || status == 404) {
                            result = new ObjetoRequisicaoPRNTD(status, true, "Erro ao acessar o servidor");
                        }
                        else {
                            InputStream is = entity.getContent();
                            String jsonResp = read(is);
                            result = gson.fromJson(jsonResp, ObjetoRequisicaoPRNTD.class);
                            is.close();
                        }
                    }
                }
                finally {
                    client.close();
                }
            }
            catch (ClientProtocolException ex) {
                throw new ConnectException("Falha ao tentar acessar o serviço !");
            }
            catch (IOException ex) {
                throw new ConnectException("Falha ao tentar acessar o serviço !");
            }
        }

        return result;
    }

    /**
     * Faz a leitura dos dados de resposta.
     * @param is O fluxo de leitura da resposta.
     * @return A String em UTF-8 com os dados de uma resposta.
     */
    private String read(InputStream is) throws IOException {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Reads chunks of up to 1024 bytes until read returns -1 at end of stream.
        for (int lidos; (lidos = is.read(buffer)) > 0;) {
            baos.write(buffer, 0, lidos);
        }

        // Decoding once after collecting all bytes keeps a multi-byte character split across
        // chunks intact.
        String text = new String(baos.toByteArray(), "UTF-8");

        // libera memória
        baos.close();

        return text;
    }

    private static Boolean temInternet() {
        HttpURLConnection httpConn = null;
        try {
            // True only when a GET to the main server host answers 200 within the 2500 ms connect
            // timeout; a malformed URL or I/O failure gives false, and the connection is
            // disconnected on every path.
            URL url = new URL(ClientConnectionUtils.getServerHost());
            URLConnection conn = url.openConnection();
            conn.setConnectTimeout(2500);
            httpConn = (HttpURLConnection)conn;
            httpConn.setConnectTimeout(2500);
            httpConn.connect();
            int x = httpConn.getResponseCode();
            if (x == 200) {
                httpConn.disconnect();
                return true;
            }
        }
        catch (MalformedURLException e1) {
        }
        catch (IOException e) {
        }
        if (httpConn != null) {
            httpConn.disconnect();
        }
        return false;
    }

    public static Boolean temInternetServico() {
        try {
            // Catching Exception turns runtime failures, such as from getServerHost or from the
            // cast on a non-HTTP URL, into false.
            return temInternet();
        }
        catch (Exception e1) { }
        return false;
    }

}
