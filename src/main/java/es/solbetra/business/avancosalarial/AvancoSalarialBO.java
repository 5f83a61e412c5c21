/*
 * Reads and records salary-level advances. Two listing paths share consultaVinculados, which
 * selects the distinct matriculas of the session's entity linked to a configuration, optionally
 * limited to given ids. Each path then appends its own termination and advance filters.
 * listHistoricoNivelSalarial turns level changes into history rows, and processarAvancoSalarial
 * inserts one new level record per call inside its own transaction.
 */
package es.solbetra.business.avancosalarial;

import es.brucutu.business.ExceptionBusiness;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.cadastro.avancosalarial.AvancoSalarialModelView;
import es.solbetra.controlador.cadastro.avancosalarial.HistoricoAlteracaoNivelSalarial;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Salary advance (progression) of the matriculas linked to an advance configuration.
 */
public class AvancoSalarialBO {

	private DaoBase dao;

	public AvancoSalarialBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	/**
	 * Matriculas of the entity linked to the configuration and not terminated before the
	 * competence (the current one when none is given); with ids, only those matriculas.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaPublicaModel> listPessoaPublicaParaAvancoSalarial(SrhConfiguracaoAvancoSalarialModel configuracao, List<Integer> idsPessoaPublica, SrhCompetenciaModel competencia) {
		// An empty id list gives an empty result without a query, while null lifts the id
		// restriction in consultaVinculados.
		if (idsPessoaPublica != null && idsPessoaPublica.isEmpty()) {
			return new ArrayList<SrhPessoaPublicaModel>();
		}
		// With no competence given, the current one from CompetenciaBO supplies the first day used
		// as the termination cut-off.
		SrhCompetenciaModel competenciaReferencia = competencia != null ? competencia : new CompetenciaBO(dao).getCompetenciaAtual();

		ConsultaComParametros consulta = consultaVinculados(configuracao.getIdConfiguracaoAvancoSalarial(), idsPessoaPublica);
		// A termination dated before the first day of the reference competence excludes the
		// matricula. A termination dated on or after that day keeps it, so a matricula terminated
		// mid-month in the competence is still listed.
		consulta.concatenar(" AND NOT EXISTS (SELECT rescisao.idRescisao FROM SrhRescisaoModel rescisao ");
		consulta.concatenar("   WHERE rescisao.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		consulta.concatenar("   AND rescisao.dtRescisao < :primeiroDia) ");
		consulta.adicionarParametro("primeiroDia", competenciaReferencia.getPrimeiroDia());
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		return dao.buscar(consulta);
	}

	/**
	 * Matriculas linked to the configuration that have an efetivação date and have not yet been
	 * advanced by this configuration on or after it.
	 */
	public List<SrhPessoaPublicaModel> listarPessoaParaAvancoSalarialEfetivacaoPorIdConfiguracaoAvanco(Integer idConfiguracaoAvancoSalarial) {
		// Null ids means every matricula linked to the configuration is considered.
		return listarPessoaParaAvancoSalarialEfetivacaoPorIdConfiguracaoAvancoEIdPessoaPublica(idConfiguracaoAvancoSalarial, null);
	}

	/**
	 * Applies the same rules to the given ids only; an empty list yields an empty result without a
	 * query.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaPublicaModel> listarPessoaParaAvancoSalarialEfetivacaoPorIdConfiguracaoAvancoEIdPessoaPublica(Integer idConfiguracaoAvancoSalarial, List<Integer> idsPessoaPublica) {
		if (idsPessoaPublica != null && idsPessoaPublica.isEmpty()) {
			return new ArrayList<SrhPessoaPublicaModel>();
		}
		ConsultaComParametros consulta = consultaVinculados(idConfiguracaoAvancoSalarial, idsPessoaPublica);
		// An efetivação date is required because the advance check below compares level records
		// against it.
		consulta.concatenar(" AND pessoaPublica.dataEfetivacao IS NOT NULL ");
		// Here a termination of any date excludes the matricula, unlike the date-bounded check in
		// listPessoaParaAvancoSalarial.
		consulta.concatenar(" AND NOT EXISTS (SELECT rescisao.idRescisao FROM SrhRescisaoModel rescisao ");
		consulta.concatenar("   WHERE rescisao.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica) ");
		// A level record from this configuration dated on or after efetivação means the advance
		// was already made. A record dated on the efetivação day itself excludes the person; one
		// dated a day earlier does not.
		consulta.concatenar(" AND NOT EXISTS (SELECT servidorNivel.idServidorNivelSalarial FROM SrhServidorNivelSalarialModel servidorNivel ");
		consulta.concatenar("   WHERE servidorNivel.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		// The :idConfiguracao parameter is bound by consultaVinculados, and this subquery reuses
		// that same binding.
		consulta.concatenar("   AND servidorNivel.configuracaoAvancoSalarial.idConfiguracaoAvancoSalarial = :idConfiguracao ");
		consulta.concatenar("   AND servidorNivel.dtAlteracao >= pessoaPublica.dataEfetivacao) ");
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		return dao.buscar(consulta);
	}

	private ConsultaComParametros consultaVinculados(Integer idConfiguracaoAvancoSalarial, List<Integer> idsPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		// DISTINCT collapses a matricula linked to the configuration by several link rows into a
		// single result.
		consulta.concatenar(" SELECT DISTINCT pessoaPublica FROM SrhPessoaPublicaConfiguracaoAvancoSalarialModel vinculo ");
		consulta.concatenar(" JOIN vinculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN vinculo.configuracaoAvancoSalarial configuracao ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND configuracao.idConfiguracaoAvancoSalarial = :idConfiguracao ");
		// Both parameters are bound here, so callers that append subqueries can use :codEntidade
		// and :idConfiguracao without binding them again.
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("idConfiguracao", idConfiguracaoAvancoSalarial);
		if (idsPessoaPublica != null) {
			consulta.concatenar(" AND pessoaPublica.idPessoaPublica IN (:idsPessoaPublica) ");
			consulta.adicionarParametro("idsPessoaPublica", idsPessoaPublica);
		}
		return consulta;
	}

	/**
	 * The salary-level history of the matriculas linked to the configuration. When the
	 * configuration validates only its own kind of advance, changes made by configurations of
	 * another base-date kind are left out.
	 */
	@SuppressWarnings("unchecked")
	public List<HistoricoAlteracaoNivelSalarial> listHistoricoNivelSalarial(SrhConfiguracaoAvancoSalarialModel configuracao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhServidorNivelSalarialModel.class);
		consulta.concatenar(" SELECT servidorNivel FROM SrhServidorNivelSalarialModel servidorNivel ");
		consulta.concatenar(" JOIN FETCH servidorNivel.pessoaPublica pessoaPublica ");
		// The left fetch join keeps level changes that have no configuration; for those rows
		// configuracaoNivel is null.
		consulta.concatenar(" LEFT JOIN FETCH servidorNivel.configuracaoAvancoSalarial configuracaoNivel ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// EXISTS keeps every level change of a matricula linked to the configuration, including
		// changes made by other configurations.
		consulta.concatenar(" AND EXISTS (SELECT vinculo.idPessoaPublicaConfiguracaoAvancoSalarial FROM SrhPessoaPublicaConfiguracaoAvancoSalarialModel vinculo ");
		consulta.concatenar("   WHERE vinculo.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		consulta.concatenar("   AND vinculo.configuracaoAvancoSalarial.idConfiguracaoAvancoSalarial = :idConfiguracao) ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("idConfiguracao", configuracao.getIdConfiguracaoAvancoSalarial());
		// The IS NULL branch keeps changes with no configuration, which the kind comparison alone
		// would drop.
		if (TpSimNaoType.SIM.equals(configuracao.getValidarSomenteTipoAvancoSalarialSelecionado())) {
			consulta.concatenar(" AND (configuracaoNivel IS NULL OR configuracaoNivel.tipoDataAvancoSalarial = :tipoDataAvancoSalarial) ");
			consulta.adicionarParametro("tipoDataAvancoSalarial", configuracao.getTipoDataAvancoSalarial());
		}

		List<HistoricoAlteracaoNivelSalarial> historico = new ArrayList<HistoricoAlteracaoNivelSalarial>();
		// Each history row holds the person id, the configuration id (null when absent), the
		// change date and the creation date; the null check must come before the id is read.
		for (SrhServidorNivelSalarialModel servidorNivel : (List<SrhServidorNivelSalarialModel>) dao.buscar(consulta)) {
			historico.add(new HistoricoAlteracaoNivelSalarial(servidorNivel.getPessoaPublica().getIdPessoaPublica(),
					servidorNivel.getConfiguracaoAvancoSalarial() == null ? null : servidorNivel.getConfiguracaoAvancoSalarial().getIdConfiguracaoAvancoSalarial(),
					servidorNivel.getDtAlteracao(), servidorNivel.getDataCriacao()));
		}
		return historico;
	}

	/**
	 * Records the advance of one matricula to its next level on the advance date, in a
	 * transaction of its own, so the advances already recorded stay when a later one fails.
	 */
	public void processarAvancoSalarial(AvancoSalarialModelView avancoSalarial, SrhConfiguracaoAvancoSalarialModel configuracao) {
		// The transaction opens before the lookups, so a failed find is also rolled back and
		// reported with the matrícula.
		dao.beginTransaction();
		try {
			SrhServidorNivelSalarialModel servidorNivel = new SrhServidorNivelSalarialModel();
			servidorNivel.setPessoaPublica(dao.find(SrhPessoaPublicaModel.class, avancoSalarial.getIdPessoaPublica()));
			// The record points at the next level chosen in the view; the current level is not
			// read here.
			servidorNivel.setNivelSalarial(dao.find(SrhNivelSalarialModel.class, avancoSalarial.getIdProximoNivelSalarial()));
			servidorNivel.setConfiguracaoAvancoSalarial(configuracao);
			servidorNivel.setDtAlteracao(avancoSalarial.getDataAvanco());
			// The configuration's advance type is copied onto the new record.
			servidorNivel.setTipoAvancoManual(configuracao.getTipoAvancoSalarial());
			dao.insert(servidorNivel);
			dao.commitTransaction();
		} catch (Exception e) {
			// Any exception rolls back this record only and is rethrown as ExceptionBusiness
			// naming the matrícula, with the cause attached.
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao gravar o avanço salarial da matrícula " + avancoSalarial.getMatricula(), e);
		}
	}
}
