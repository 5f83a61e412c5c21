/*
 * Answers whether the session's entity has at least one registration active in the competence
 * chosen on the salary-projection screen that also matches the screen's filters. The month and
 * year on the form select a competence. Its first and last day bound the activity test in a single
 * COUNT query built with ConsultaComParametros. The person, position, workplace and unit filters
 * are appended as extra AND clauses, each with its parameter, only when the form fills them in.
 */
package es.solbetra.business.calculo.projecaosalarial;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.calculo.projecaosalarial.FormularioProjecaoSalarial;
import es.solbetra.model.SrhCompetenciaModel;

/**
 * Existência de matrículas ativas na competência da projeção salarial com os filtros da tela
 * (pessoa, cargo, local de exercício e unidade "órgão.unidade").
 */
public class ObterMatriculasAtivasParaProjecaoSalarial {

	public boolean isExistemMatriculasComFiltrosSelecionados(AuxSessionModel auxSession, Conexao conexao, FormularioProjecaoSalarial formulario) {
		DaoBase dao = new DaoBase(conexao, auxSession);
		SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetencia(formulario.getNrMesCompetencia().getValue(), formulario.getNrAnoCompetencia());
		// With no stored competence for that month and year, a model built in memory still
		// supplies the first and last day, so the query runs either way.
		if (competencia == null) {
			competencia = new SrhCompetenciaModel(formulario.getNrMesCompetencia().getValue(), formulario.getNrAnoCompetencia());
		}
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(pessoaPublica.idPessoaPublica) FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		// LEFT JOIN keeps registrations that have no workplace in the count while neither the
		// workplace filter nor the unit filter is applied.
		consulta.concatenar(" LEFT JOIN pessoaPublica.localExercicio localExercicio ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.dataInicio <= :ultimoDia ");
		// The termination condition is appended with the comparison "< :primeiroDia", so the
		// primeiroDia parameter bound below is required by that fragment.
		CalculoDAO.semRescisaoEmVigor(consulta, "< :primeiroDia");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("ultimoDia", competencia.getUltimoDia());
		consulta.adicionarParametro("primeiroDia", competencia.getPrimeiroDia());
		// The value goes through toString and trim, so a blank entry adds no filter, and a
		// non-numeric entry makes Integer.valueOf throw NumberFormatException.
		if (formulario.getCodPessoa() != null && !formulario.getCodPessoa().toString().trim().isEmpty()) {
			consulta.concatenar(" AND pessoaPublica.pessoaFisica.codPessoa = :codPessoa ");
			consulta.adicionarParametro("codPessoa", Integer.valueOf(formulario.getCodPessoa().toString().trim()));
		}
		if (formulario.getNrCargo() != null && !formulario.getNrCargo().trim().isEmpty()) {
			// An EXISTS subquery lets a registration with several position rows be counted once
			// instead of once per row.
			consulta.concatenar(" AND EXISTS (SELECT 1 FROM SrhPessoaPublicaCargoModel cargoPessoa WHERE cargoPessoa.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
			consulta.concatenar("   AND cargoPessoa.cargo.nrCargo = :nrCargo) ");
			consulta.adicionarParametro("nrCargo", formulario.getNrCargo().trim());
		}
		if (formulario.getCodLocal() != null) {
			consulta.concatenar(" AND localExercicio.local.pk.codLocal = :codLocal ");
			consulta.adicionarParametro("codLocal", formulario.getCodLocal());
		}
		String unidade = formulario.getIdentificadorUnidade();
		// The unit identifier is read as two digits of organ, one separator character, then the
		// unit code. For example, "05.0012" gives codOrgao 5 and codUnidade 12. Values of three
		// characters or fewer add no filter.
		if (unidade != null && unidade.trim().length() > 3) {
			consulta.concatenar(" AND localExercicio.unidade.orgao.codOrgao = :codOrgao AND localExercicio.unidade.codUnidade = :codUnidade ");
			consulta.adicionarParametro("codOrgao", Integer.valueOf(unidade.substring(0, 2)));
			consulta.adicionarParametro("codUnidade", Integer.valueOf(unidade.substring(3)));
		}
		Number quantidade = dao.buscarResultadoUnico(consulta);
		// A null count is treated the same as zero.
		return quantidade != null && quantidade.longValue() > 0;
	}
}
