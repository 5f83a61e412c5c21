/*
 * Runs the retroactive recalculation of eSocial verbas for a form and returns a CSV file with the
 * outcome. processar resolves the calculation type, the verbas picked on screen and the session
 * entity, then runs ReprocessarVerbaEsocialExecucaoCalculo. It hands the result to a
 * ReprocessarCompetenciaRetroativaGravarResultado, which writes only when the result has verbas to
 * write and the form asks to save. The file content is either a full simulation CSV or the
 * writer's log, depending on the form's simulate flag. getProgresso reads the writer once it
 * exists and the calculation step before that.
 */
package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa;

import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.calculo.ReprocessarVerbaEsocialExecucaoCalculo;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.modelview.FormularioReprocessarCompetenciaRetroativaModelView;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.modelview.ReprocessarCompetenciaRetroativaRetornoCalculo;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util.RecalculoRetroativoCsvResultado;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util.RecalculoRetroativoServico;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.TpCalculoType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ReprocessarCompetenciaRetroativa {
	
	private final Conexao conexao;
	private final AuxSessionModel auxSession;
	private final RecalculoRetroativoServico servico;

	private final ReprocessarVerbaEsocialExecucaoCalculo execucaoCalculo;
	/**
	 * Stays null until processar reaches the writing stage. getProgresso uses that null to tell
	 * which stage is running, and oterCsvResultado reads its CSV log.
	 */
	private ReprocessarCompetenciaRetroativaGravarResultado gravarResultado;

	public ReprocessarCompetenciaRetroativa(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
		this.servico = new RecalculoRetroativoServico(auxSession);
		this.execucaoCalculo = new ReprocessarVerbaEsocialExecucaoCalculo(auxSession, conexao);
	}
	
	public Arquivo processar(FormularioReprocessarCompetenciaRetroativaModelView formulario) {

		TpCalculoType tpCalculo = null;
		List<SrhVerbaModel> listVerbasInformadasEmtela = new ArrayList<>();
		EntidadeModel entidade = null;
		ReprocessarCompetenciaRetroativaRetornoCalculo retornoCalculo;
		
		try {
			
			tpCalculo = servico.obterTpCalculo(conexao, formulario);
			listVerbasInformadasEmtela = servico.obterVerbasSelecionadasNaTela(conexao, formulario);
			entidade = (EntidadeModel) conexao.buscar(EntidadeModel.class, auxSession.getCodEntidade());
			retornoCalculo = execucaoCalculo.processar(formulario, tpCalculo, servico, listVerbasInformadasEmtela);

			// The writer is created even when nothing will be written, so oterCsvResultado can
			// always read its collector after a non-simulated run.
			gravarResultado = new ReprocessarCompetenciaRetroativaGravarResultado(conexao, entidade);

			if (retornoCalculo.isContemVerbasParaGravar() && formulario.isGravarCalculo()) {
				gravarResultado.processar(retornoCalculo);
			}

		} catch (Exception e) {
			// Any failure in the steps above is rethrown unchecked, with the task description and
			// the cause's message on separate lines, and no file is built.
			throw new RuntimeException("Erro ao processar " + TpTarefaType.CALCULO_VERBAS_ESOCIAL.getDescription() + "\r\n" + e.getMessage(), e);
		}
		return obterArquivosResultado(tpCalculo, retornoCalculo, listVerbasInformadasEmtela, formulario, entidade);
	}

	private Arquivo obterArquivosResultado(TpCalculoType tpCalculo, ReprocessarCompetenciaRetroativaRetornoCalculo retornoCalculo, List<SrhVerbaModel> listVerbasInformadasEmtela, FormularioReprocessarCompetenciaRetroativaModelView formulario, EntidadeModel entidade) {
		
		String nomeArquivo = montarNomeArquivo(tpCalculo, formulario);
		String conteudoArquivo = oterCsvResultado(retornoCalculo, listVerbasInformadasEmtela, formulario, entidade);
		return new Arquivo(nomeArquivo, conteudoArquivo.getBytes(StandardCharsets.UTF_8));
	}

	private String oterCsvResultado(ReprocessarCompetenciaRetroativaRetornoCalculo retornoCalculo, List<SrhVerbaModel> listVerbasInformadasEmtela, FormularioReprocessarCompetenciaRetroativaModelView formulario, EntidadeModel entidade) {

		// A simulation ignores the writer and builds a complete CSV from the calculation result.
		// Otherwise the output is the calculation's message, if any, on its own line, followed by
		// the rows the writer logged; the writer adds no rows when writing was skipped.
		if (formulario.isSimularCalculo()) {
			return new RecalculoRetroativoCsvResultado().gerarArquivoCompleto(retornoCalculo, listVerbasInformadasEmtela, entidade).toString();
		}
		String resultadoTotalProcessamento = "";
		if (retornoCalculo.contemMensagem()) {
			resultadoTotalProcessamento += retornoCalculo.getMensagem().toString() + "\r\n";
		}
		resultadoTotalProcessamento += gravarResultado.getResultadoCSVProcessamento().getConteudoCsv().toString();
		return resultadoTotalProcessamento;
	}

	private String montarNomeArquivo(TpCalculoType tpCalculo, FormularioReprocessarCompetenciaRetroativaModelView formulario) {
		// The parts are joined with underscores: entity code, upper-cased type name, a fixed
		// label, the form's period description and today's date. The date pattern ends with an
		// underscore, so the name ends in "_.csv".
		return auxSession.getCodEntidade() + "_" + tpCalculo.name().toUpperCase() + "_CALCULAR_VERBAS_ESOCIAL_" + formulario.obterDescricaoPeriodoCompetencia() + "_" + TreatDate.getDate(TreatDate.getAgoraCalendar(), "dd_MM_yyyy_") + ".csv";
	}

	public Integer getProgresso() {
		// Once the writer exists, its progress is never null, so it always takes precedence. For
		// example, 50 of 200 items written gives 50 + 0.25 × 50 = 62.5, truncated to 62. Before
		// the writer exists, the calculation's progress is used, or 0 if it has none.
		if (gravarResultado != null && gravarResultado.getProgresso() != null) {
			return gravarResultado.getProgresso().intValue();
		} else if (execucaoCalculo != null && execucaoCalculo.getProgresso() != null) {
			return execucaoCalculo.getProgresso().intValue();
		} else {
			return 0;
		}
	}
}
