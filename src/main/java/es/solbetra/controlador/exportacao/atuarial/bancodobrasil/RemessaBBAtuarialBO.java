/*
 * Gives the counts for the Banco do Brasil export from a DaoBase passed in. Each method resolves
 * the current competence through CompetenciaBO and wraps the dao's EntityManager and session in a
 * Conexao. It then calls ExportacaoAtuarialConsultas.contarPessoas with the kinds of person the
 * task uses for that file and the form's previdência. The counts therefore use the same
 * competence, kinds and filter as the task's file.
 */
package es.solbetra.controlador.exportacao.atuarial.bancodobrasil;

import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.exportacao.atuarial.ExportacaoAtuarialConsultas;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.util.Arrays;

/**
 * Counts of the Banco do Brasil actuarial export: the people with a homologated monthly calculation
 * in the current competence, of the chosen previdência or, with none chosen, of the own scheme.
 */
public class RemessaBBAtuarialBO {
	
	private DaoBase dao;

	public RemessaBBAtuarialBO(DaoBase dao) {
		this.dao = dao;
	}

	public Integer obtegerQuantidadeServidoresAtivosParaRemessaAtuarial(ExportacaoAtuarialBancoBrasilFormulario formulario) {
		// Looked up on every call, so each count uses the competence that is current at that
		// moment.
		SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetenciaAtual();
		// The Conexao is built from the dao's EntityManager and session, not opened from a session
		// as the tasks do.
		return ExportacaoAtuarialConsultas.contarPessoas(new Conexao(dao.getEntityManager(), dao.getAuxSession()), dao.getAuxSession().getCodEntidade(),
				competencia.getNrMesCompetencia(), competencia.getNrAnoCompetencia(), ExportacaoAtuarialConsultas.tiposAtivos(), formulario.getIdPrevidencia());
	}

	public Integer obterQuantidadeAposentadosPensionistas(ExportacaoAtuarialBancoBrasilFormulario formulario) {
		SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetenciaAtual();
		// Counts retirees and pensioners together, as the task's non-active file holds both.
		return ExportacaoAtuarialConsultas.contarPessoas(new Conexao(dao.getEntityManager(), dao.getAuxSession()), dao.getAuxSession().getCodEntidade(),
				competencia.getNrMesCompetencia(), competencia.getNrAnoCompetencia(), Arrays.asList(TipoPessoaPublicaType.APOSENTADO, TipoPessoaPublicaType.PENSIONISTA),
				formulario.getIdPrevidencia());
	}
}
