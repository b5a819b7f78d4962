/*
 * Builds a time-in-therapeutic-range (TTR) report for anticoagulated patients, held per user
 * session. pesquisar loads the patients that match the Paciente inside objeto, gets each one's
 * figures from calcularTTR, and keeps in listaPacienteTtr those that fall in the band chosen by
 * filtro. calcularTTR takes the target range from the latest clinical history. It then walks the
 * patient's RNI consultations, estimating how much of each interval between readings lay inside
 * that range. gerarPDFRelatorio reruns the search, renders listaPacienteTtr to a PDF, publishes
 * the file's web path in urlPdf and prunes old PDFs.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ConsultaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HistoricoClinicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.PacienteDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CalculoTTR;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.PacienteTtr;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.pdf.PDFAnticoagulacaoService;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.transaction.Transactional;

import org.dom4j.DocumentException;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.ocpsoft.rewrite.el.ELBeanName;
import org.primefaces.model.LazyDataModel;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("ttrBean")
@ELBeanName(value = "ttrBean")
public class TtrBean extends BaseBean<Consulta, ConsultaDAO> {

	/**
	 * The same DAO handed to the superclass, kept here so calcularTTR can load a patient's RNI
	 * consultations.
	 */
	final ConsultaDAO baseDao;

	/**
	 * Web path of the last generated report, built by gerarPDFRelatorio.
	 */
	private String urlPdf;

	@Autowired
	private PDFAnticoagulacaoService pdf;

	/**
	 * Band selector read by pesquisar: 0 keeps every patient, 1 keeps TTR below 0.60, 2 keeps 0.60
	 * up to but not including 0.75, and 3 keeps 0.75 and above; any other value keeps no one.
	 */
	private int filtro;

	/**
	 * Rebuilt by every pesquisar call and passed as-is to the PDF service.
	 */
	private List<PacienteTtr> listaPacienteTtr;

	/**
	 * Set by pesquisar when any step throws, so gerarPDFRelatorio can refuse to render a partial
	 * list.
	 */
	private boolean erroPesquisa;

	@Autowired
	private PacienteDAO pacienteDAO;
	
	@Autowired
	private HistoricoClinicoDAO historicoClinicoDAO;

	@Autowired
	public TtrBean(ConsultaDAO baseDao) {
		super(baseDao);
		this.baseDao = baseDao;
	}

	@Override
	@PostConstruct
	public void init() {
		// Runs once after construction, so objeto and its Paciente exist before the first search.
		iniciarObj();
	}

	@Override
	protected void iniciarObj() {
		// pesquisar passes objeto.getPaciente() as the search filter, so this must never leave the
		// Paciente null.
		objeto = new Consulta();
		objeto.setPaciente(new Paciente());
		listaPacienteTtr = new ArrayList<>();
	}

	@Override
	@Transactional
	public void pesquisar() {
		erroPesquisa = false;
		try {
			// The count is set before the list is rebuilt, so after a failure it can disagree with
			// listaPacienteTtr.
			count = pacienteDAO.consultarQuant(objeto.getPaciente());
			listaPacienteTtr = new ArrayList<PacienteTtr>();
			List<Paciente> listaPaciente = pacienteDAO.consultar(0, 0, objeto.getPaciente());
			for (Paciente p : listaPaciente) {
				PacienteTtr pTtr = new PacienteTtr();
				pTtr.setPaciente(p);
				// TTR values are fractions from 0 to 1, not percentages, which is why the bands
				// below compare against .60 and .75. For example, 0.60 lands in band 2 and 0.75 in
				// band 3.
				pTtr.setTtr(calcularTTR(p.getId()));
				if (filtro == 0) {
					listaPacienteTtr.add(pTtr);
				} else if (pTtr.getTtr().getPorcTotalDiasDentro() == null) {
					// An empty CalculoTTR has no percentage, so it falls in no TTR band.
				} else if (filtro == 1 && pTtr.getTtr().getPorcTotalDiasDentro() < .60) {
					listaPacienteTtr.add(pTtr);
				} else if (filtro == 2 && pTtr.getTtr().getPorcTotalDiasDentro() < .75
						&& pTtr.getTtr().getPorcTotalDiasDentro() >= .60) {
					listaPacienteTtr.add(pTtr);
				} else if (filtro == 3 && pTtr.getTtr().getPorcTotalDiasDentro() >= .75) {
					listaPacienteTtr.add(pTtr);
				}
			}
		} catch (Exception ex) {
			// A failure part-way through the loop leaves listaPacienteTtr holding only the
			// patients processed so far.
			erroPesquisa = true;
			log.error(ex.getMessage(), ex);
		}
	}
	
	/**
	 * Builds one CalculoTTR row per RNI consultation, in list order. Each row carries the running
	 * totals, so the returned object is the last row and holds the patient's overall figures. If
	 * the patient has no clinical history, the latest one lacks either target bound, or there are
	 * no consultations, an empty CalculoTTR comes back.
	 */
	public CalculoTTR calcularTTR(UUID idPaciente) throws DAOException {

		CalculoTTR calculoTTR = new CalculoTTR();
		Date dataInicio = null;
		Date dataFim = null;

		Double somaDias = 0.0; 
		Double somaDiasDentro = 0.0;
		Double porcDiasDentro = 0.0;
		Double somaExames = 0.0;
		Double somaExamesDentro = 0.0;
		Double porcExamesDentro = 0.0;
		
		Double alvoMinimoHistorico = 0.0;
		Double alvoMaximoHistorico = 0.0;
		
		int peridiocidade = 0;
		
		List<CalculoTTR> listaCalculoTTR = new ArrayList<CalculoTTR>();

		// Only the latest history's targets classify every reading; the per-consultation targets
		// are copied onto each row but are not used in the calculation.
		HistoricoClinico historicoClinico = historicoClinicoDAO.carregarUltimoPorPaciente(idPaciente);
		
		if (historicoClinico != null && historicoClinico.getAlvoTerapeuticoMin() != null && historicoClinico.getAlvoTerapeuticoMax() != null) {
			alvoMinimoHistorico = historicoClinico.getAlvoTerapeuticoMin();
			alvoMaximoHistorico = historicoClinico.getAlvoTerapeuticoMax();
	
			// The returned order is taken as chronological, since each row is compared with the
			// one just before it.
			List<Consulta> listaConsultas = baseDao.consultarPorPeriodoRNI(dataInicio, dataFim, idPaciente);
	
			if (listaConsultas.size() > 0) {
				
				Consulta consultaAnterior = null;
				int diferencaDias = 0;			
				
				  // pegar somas
				somaExames = (double) listaConsultas.size();
				ListIterator<Consulta> itr = listaConsultas.listIterator();
				Long cont = 0L;
				
				while(itr.hasNext()) {
					Consulta consulta = itr.next();
					cont++;
					calculoTTR = new CalculoTTR();
					calculoTTR.setNumeroConsulta(cont);
					calculoTTR.setAlvoMinimoConsulta(consulta.getAlvoTerapeuticoMin());
					calculoTTR.setAlvoMaximoConsulta(consulta.getAlvoTerapeuticoMax());
					calculoTTR.setAlvoMinimoHistorico(historicoClinico.getAlvoTerapeuticoMin());
					calculoTTR.setAlvoMaximoHistorico(historicoClinico.getAlvoTerapeuticoMax());
					calculoTTR.setDataConsulta(consulta.getDataConsulta());
					calculoTTR.setDataRNI(consulta.getDataRNI());
					calculoTTR.setValorRNI(consulta.getValorRNI());
					
					// This index lines up with listaCalculoTTR, because one row is appended per
					// iteration in the same order.
					int idx = listaConsultas.indexOf(consulta);
					
					if (idx > 0) {
						
						consultaAnterior = listaConsultas.get(idx - 1);
						
						DateTime dataAtual = new DateTime(consulta.getDataRNI()); 

				        DateTime dataAnterior = new DateTime(consultaAnterior.getDataRNI());
				        diferencaDias = Days.daysBetween(dataAnterior, dataAtual).getDays();						
						calculoTTR.setDiferencaDias(diferencaDias);

						// Readings on the same day add no days; rniPrevio stays blank, so the
						// row's porcDiasDentro ends at 0.0.
						if (diferencaDias > 0) { 
							
							Double diferencaRNI = 0.0;
							diferencaRNI = consulta.getValorRNI() - consultaAnterior.getValorRNI();
							calculoTTR.setDiferencaRNI(diferencaRNI);
	
							CalculoTTR calculoAnterior = listaCalculoTTR.get(idx - 1);
							// Copies the previous row's classification (Abaixo, Acima or Na
							// média), which drives the scenario and boundary differences below.
							calculoTTR.setRniPrevio(calculoAnterior.getRniAtual());
						} else {
							calculoTTR.setDiferencaRNI(0.0);
							calculoTTR.setRniPrevio("");
						}
					} else {
						calculoTTR.setRniPrevio("");
					}
	
					// Estado atual do RNI em relacao ao estado historico do RNI (abaixo, acima ou na media)
					if (calculoTTR.getValorRNI() < calculoTTR.getAlvoMinimoHistorico()) {
						 calculoTTR.setRniAtual("Abaixo");
					} else if (calculoTTR.getValorRNI() > calculoTTR.getAlvoMaximoHistorico()) {
						 calculoTTR.setRniAtual("Acima");
					} else 
						calculoTTR.setRniAtual("Na média");
					
					if (idx >0) {
						// Cenario: mesmo estado do RNI previo ou calcular
						if (calculoTTR.getRniPrevio().equals(calculoTTR.getRniAtual())) 
			            	 calculoTTR.setCenario(calculoTTR.getRniPrevio());
							 else
			            		 calculoTTR.setCenario("Calcular");
		
						// Calcular diferenca de RNI acima do alvo
						if ("Acima".equals(calculoTTR.getCenario())) {
			            	 calculoTTR.setDiferencaRNIAcima(Math.abs(calculoTTR.getDiferencaRNI()));
			            	 
						} else if ("Acima".equals(calculoTTR.getRniPrevio())) {
							calculoTTR.setDiferencaRNIAcima(Math.abs(consultaAnterior.getValorRNI() - calculoTTR.getAlvoMaximoHistorico()));					                 
				                 
						} else if ("Acima".equals(calculoTTR.getRniAtual())) {
			            	calculoTTR.setDiferencaRNIAcima(Math.abs(calculoTTR.getValorRNI() - calculoTTR.getAlvoMaximoHistorico()));

			             } else {
			            	 calculoTTR.setDiferencaRNIAcima(0.0); 
			             }
				   
				        // Calcular diferenca de RNI abaixo do alvo
		                if ("Abaixo".equals(calculoTTR.getCenario())) {
			                   calculoTTR.setDiferencaRNIAbaixo(Math.abs(calculoTTR.getDiferencaRNI()));
			                   
		                } else if ("Abaixo".equals(calculoTTR.getRniPrevio())) {
		                   calculoTTR.setDiferencaRNIAbaixo(Math.abs(consultaAnterior.getValorRNI() - calculoTTR.getAlvoMinimoHistorico()));				                 
				                 
		                } else if ("Abaixo".equals(calculoTTR.getRniAtual())) {
		                    calculoTTR.setDiferencaRNIAbaixo(Math.abs(calculoTTR.getValorRNI() - calculoTTR.getAlvoMinimoHistorico()));
		                    
		                 } else {
		                	 calculoTTR.setDiferencaRNIAbaixo(0.0); 
		                 }
		                
						// Example with target 2.0–3.0, RNI going from 1.5 to 2.5: the change is
						// 1.0, the part above is 0, the part below is |1.5−2.0| = 0.5, so 0.5 is
						// inside. That gives porcDiasDentro 0.5 and, over 10 days, 5 days inside.
						// Going from 1.5 to 3.5 gives 0.5 below, 0.5 above and 1.0 of 2.0 inside,
						// which is 50%.
						calculoTTR.setDiferencaRNIDentro(Math.abs(calculoTTR.getDiferencaRNI()) - Math.abs(calculoTTR.getDiferencaRNIAcima()) - Math.abs(calculoTTR.getDiferencaRNIAbaixo()));
						
						// With no change in RNI the ratio cannot be taken, so the interval counts
						// as fully inside only when the previous reading was in range.
						if (calculoTTR.getDiferencaRNI() == 0) {
							if (calculoTTR.getRniPrevio() == "Na média") {
								calculoTTR.setPorcDiasDentro(1.0);
							} else
								calculoTTR.setPorcDiasDentro(0.0);
						} else
							calculoTTR.setPorcDiasDentro(Math.abs(calculoTTR.getDiferencaRNIDentro() / calculoTTR.getDiferencaRNI()));	 					
							
						calculoTTR.setQtdeDiasDentro(calculoTTR.getPorcDiasDentro() * calculoTTR.getDiferencaDias());
			             
						somaDias += calculoTTR.getDiferencaDias();						
						somaDiasDentro += calculoTTR.getQtdeDiasDentro();
						// Running ratio over all intervals so far; it stays 0.0 while no days have
						// accumulated.
						porcDiasDentro = somaDias != 0 ? somaDiasDentro / somaDias : 0.0;
					} else				
						calculoTTR.setCenario("");
		            
					if (calculoTTR.getRniAtual() == "Na média")
						somaExamesDentro++;		            	 
	            
					porcExamesDentro = somaExamesDentro / somaExames;
					  
					// The list holds this same object, so the totals set just after still show up
					// on the stored row.
					listaCalculoTTR.add(calculoTTR);		                 
					
					calculoTTR.setTotalDias(somaDias);
	            	calculoTTR.setTotalDiasDentro(somaDiasDentro);
	            	calculoTTR.setPorcTotalDiasDentro(porcDiasDentro);

	            	calculoTTR.setTotalExames(somaExames);
	            	calculoTTR.setTotalExamesDentro(somaExamesDentro);
	            	calculoTTR.setPorcTotalExamesDentro(porcExamesDentro);					
				} // while
	
			} // if tem consulta
		} // if tem alvo
		 
		// The last row built, or the empty initial object when any guard above failed.
		return calculoTTR;
	}
	
	public void gerarPDFRelatorio() throws DAOException, DocumentException, IOException, com.itextpdf.text.DocumentException {
	    // Recomputes the list with the current filtro and objeto, so the PDF matches the current
	    // search.
	    pesquisar();
	    if (erroPesquisa) {
	        throw new IOException("Não foi possível montar a lista de pacientes do relatório TTR.");
	    }
	    String arquivoPdf = pdf.gerarPDFRelatorioTtr(getCaminhoRaizArquivos(), listaPacienteTtr, "Relatório_TTR");
	    // Turns the file path into a web path: with root R and returned file R\sub\a.pdf, the
	    // result is /arquivos/sub/a.pdf.
	    urlPdf = "/arquivos".concat(arquivoPdf.replace(getCaminhoRaizArquivos(), "").replace("\\", "/"));
	    limparArquivosPdf();
	}
	
	public void limparArquivosPdf() {
        // The root is read once here and captured by the task below.
        final String caminhoRaiz = getCaminhoRaizArquivos();
        Runnable run = new Runnable() {
            @Override
            public void run() {
                String caminhoPastaPdf = caminhoRaiz.concat("/anticoagulacao/pdfs/");
                File pastaPdf = new File(caminhoPastaPdf);
                if (pastaPdf.exists()) {
                    File[] arquivos = pastaPdf.listFiles(new FileFilter() {
						@Override
						public boolean accept(File pathname) {
                            return pathname != null && pathname.isFile() && pathname.getName().toLowerCase().endsWith(".pdf");
						}
					});
                    
                    //Remover somente se tiver mais que 50 arquivos
                    if (arquivos.length > 50) {
                        // Ordenar do mais antigo para o mais recente
                        Arrays.sort(arquivos, new Comparator<File>() {
							@Override
							public int compare(File f1, File f2) {
								return Long.compare(f1.lastModified(), f2.lastModified());
							}
						});
                        
                        //Remover os arquivos mais velhos, deixando no folder somente os 20 arquivos mais novos
                        for (int i = 0; i < arquivos.length - 20; i++) {
                            arquivos[i].delete();
                        }
                    }
                }
            }
        };
        // The pruning work is handed to the inherited executeServiceThread helper instead of
        // running in this method's body.
        executeServiceThread(run);
    }

	@Override
	protected boolean validarCampos() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
	 * model and objeto are inherited from BaseBean; these accessors expose them under this bean's
	 * name.
	 */
	public LazyDataModel<Consulta> getModel() {
		return model;
	}

	public void setModel(LazyDataModel<Consulta> model) {
		this.model = model;
	}

	public String getUrlPdf() {
		return urlPdf;
	}

	public void setUrlPdf(String urlPdf) {
		this.urlPdf = urlPdf;
	}

	public Consulta getObjeto() {
		return objeto;
	}

	public void setObjeto(Consulta objeto) {
		this.objeto = objeto;
	}

	public List<PacienteTtr> getListaPacienteTtr() {
		return listaPacienteTtr;
	}

	public void setListaPacienteTtr(List<PacienteTtr> listaPacienteTtr) {
		this.listaPacienteTtr = listaPacienteTtr;
	}

	public int getFiltro() {
		return filtro;
	}

	public void setFiltro(int filtro) {
		this.filtro = filtro;
	}
}
