/*
 * Turns parsed co-participation lines into saved records. Each line goes through
 * CoparticipacaoPlanoSaudeImportarValidarRegistro; a valid line is completed and inserted, and an
 * invalid one only adds its inconsistency text. A plain-text report of counts and inconsistencies
 * is then stored on the form, which is returned.
 */
package es.solbetra.controlador.movimentoverbacoparticipacao.importar;

import es.brucutu.business.ExceptionBusiness;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.movimento.SrhMovimentoCoparticipacaoModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;

import java.util.List;

/**
 * Saves the launches of the import file that pass the validation, each as a launched value of the
 * plan's co-participation verba plus the co-participation movement, in one transaction; the lines
 * with inconsistencies are listed in the result (codes as in CoparticipacaoPlanoSaudeImportarValidarRegistro).
 */
public class CoparticipacaoPlanoSaudeImportacaoGravarRegistros {

	private AuxSessionModel auxSession;

	public CoparticipacaoPlanoSaudeImportacaoGravarRegistros(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public FormularioCoparticipacaoPlanoSaudeImportacao gravarRegistros(Conexao conexao, FormularioCoparticipacaoPlanoSaudeImportacao formulario,
			List<CoparticipacaoPlanoSaudeImportacaoLinha> registros) {
		StringBuilder resultado = new StringBuilder();
		StringBuilder inconsistencias = new StringBuilder();
		// Loaded once and shared by every validation in the loop.
		SrhParametroModel parametros = new SrhParameterSystemBO(new DaoBase(conexao, auxSession)).carregarParametros();
		CoparticipacaoPlanoSaudeImportarValidarRegistro validador = new CoparticipacaoPlanoSaudeImportarValidarRegistro(auxSession);

		int gravados = 0;
		// All inserts share one transaction: any RuntimeException rolls back every line saved so
		// far and is rethrown as ExceptionBusiness, so no report is built.
		conexao.beginTransaction();
		try {
			for (CoparticipacaoPlanoSaudeImportacaoLinha registro : registros) {
				CoparticipacaoPlanoSaudeImportacaoModelView processado = validador.processarRegistro(conexao, parametros, registro);
				// An empty inconsistency text means the line passed; any other text skips the line
				// without stopping the import.
				if (!processado.getIncosistencias().isEmpty()) {
					inconsistencias.append(processado.getIncosistencias());
					continue;
				}
				SrhMovimentoCoparticipacaoModel coparticipacao = processado.getCoparticipacao();
				// The plan is looked up by the code read from the file.
				coparticipacao.setPlanoDeSaude(conexao.buscar(SrhPlanoSaudeModel.class, registro.getCodigoPlanoSaude()));
				// The launched value is inserted first so the movement can point to it.
				coparticipacao.setValorLancado(gravarValorLancado(conexao, coparticipacao));
				conexao.inserir(coparticipacao);
				// Flushing each line sends its inserts to the database now, so a failure surfaces
				// inside the loop and reaches the rollback.
				conexao.flush();
				gravados++;
			}
			conexao.commitTransaction();
		} catch (RuntimeException e) {
			conexao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao importar Movimento Coparticipação de Plano de Saúde", e);
		}

		resultado.append("Importação de Movimento Coparticipação de Plano de Saúde\r\n");
		resultado.append("Linhas lidas: ").append(registros.size()).append("\r\n");
		resultado.append("Lançamentos gravados: ").append(gravados).append("\r\n");
		// Derived rather than counted, e.g. 10 lines read and 7 saved report 3.
		resultado.append("Linhas com inconsistência: ").append(registros.size() - gravados).append("\r\n");
		if (inconsistencias.length() > 0) {
			resultado.append("\r\nInconsistências:\r\n").append(inconsistencias);
			// Set only when at least one line had an inconsistency.
			formulario.setMostrarInoncistenteNoGerenciadorTarefa(true);
		}
		formulario.setResultado(resultado);
		return formulario;
	}

	private SrhValorLancadoModel gravarValorLancado(Conexao conexao, SrhMovimentoCoparticipacaoModel coparticipacao) {
		SrhValorLancadoModel valorLancado = new SrhValorLancadoModel();
		valorLancado.setPessoaPublica(coparticipacao.getPessoaPublica());
		valorLancado.setVerba(coparticipacao.getVerba());
		valorLancado.setValor(coparticipacao.getValor());
		valorLancado.setCompetencia(coparticipacao.getCompetencia());
		// Each launch gets its own grouping id from the database sequence.
		valorLancado.setIdAgrupadorLancamento(conexao.getNextSequence("SEQ_SRH_VALORLANCADO_IDAGRUPO"));
		// Requires the movement to have a physical person; the reference is that person's
		// formatted CPF or CNPJ.
		valorLancado.setReferencia(coparticipacao.getPessoaFisica().getCpfOuCnpjFormatado());
		return conexao.inserir(valorLancado);
	}
}
