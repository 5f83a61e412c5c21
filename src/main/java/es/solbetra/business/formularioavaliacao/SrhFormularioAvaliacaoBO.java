/*
 * Reads evaluation groups and the servants to be evaluated, each query limited to the entity code
 * of the session given at construction. recuperarGruposAvaliacao and
 * existemGruposDeAvaliacaoCadastrados supply the group list and the check that any group exists.
 * buscarServidoresParaAvaliacao builds one query from a fixed part plus one clause for each filled
 * field of the form. All three run on the shared Conexao.
 */
package es.solbetra.business.formularioavaliacao;

import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatValueForSearchLike;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhGrupoAvaliacaoModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;

import java.util.List;

public class SrhFormularioAvaliacaoBO {

	private Conexao conexao;
	private AuxSessionModel auxSession;

	public SrhFormularioAvaliacaoBO(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	@SuppressWarnings("unchecked")
	public List<SrhGrupoAvaliacaoModel> recuperarGruposAvaliacao() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhGrupoAvaliacaoModel.class);
		consulta.concatenar(" SELECT grupo FROM SrhGrupoAvaliacaoModel grupo ");
		consulta.concatenar(" JOIN grupo.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Groups come back ordered by code, which is also the first sort key of the servant
		// search.
		consulta.concatenar(" ORDER BY grupo.codigo ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		return conexao.buscar(consulta);
	}

	public boolean existemGruposDeAvaliacaoCadastrados() {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(grupo.idGrupoAvaliacao) FROM SrhGrupoAvaliacaoModel grupo ");
		consulta.concatenar(" JOIN grupo.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		Number quantidade = conexao.buscarResultadoUnico(consulta);
		// A null count is read as no groups, and any positive count, even 1, gives true.
		return quantidade != null && quantidade.longValue() > 0;
	}

	/**
	 * Servants of the entity with an evaluation group and no termination, filtered by the form:
	 * group, matricula, part of the name of the place of work and month of admission.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhServidorModel> buscarServidoresParaAvaliacao(FormularioAvaliacaoModelView formulario) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhServidorModel.class);
		consulta.concatenar(" SELECT servidor FROM SrhServidorModel servidor ");
		// The inner fetch join drops servants with no evaluation group. The outer joins keep
		// servants with no place of work, but those drop out when the place-name filter is set,
		// because their local.nome is null.
		consulta.concatenar(" JOIN FETCH servidor.grupoAvaliacao grupo ");
		consulta.concatenar(" LEFT JOIN FETCH servidor.localExercicio localExercicio ");
		consulta.concatenar(" LEFT JOIN FETCH localExercicio.local local ");
		consulta.concatenar(" JOIN servidor.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Any termination row of the servant excludes them, whatever its date.
		consulta.concatenar(" AND NOT EXISTS (SELECT rescisao.idRescisao FROM SrhRescisaoModel rescisao ");
		consulta.concatenar("   WHERE rescisao.pessoaPublica.idPessoaPublica = servidor.idPessoaPublica) ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		if (formulario.getIdGrupoAvaliacao() != null) {
			consulta.concatenar(" AND grupo.idGrupoAvaliacao = :idGrupoAvaliacao ");
			consulta.adicionarParametro("idGrupoAvaliacao", formulario.getIdGrupoAvaliacao());
		}
		// Matricula is an exact match, not a partial one.
		if (formulario.getMatricula() != null) {
			consulta.concatenar(" AND servidor.matricula = :matricula ");
			consulta.adicionarParametro("matricula", formulario.getMatricula());
		}
		// A place name made only of spaces adds no filter, and a filled one is trimmed before it
		// is treated for LIKE.
		if (!TreatNull.getString(formulario.getNomeLocal()).trim().isEmpty()) {
			consulta.concatenar(" AND UPPER(local.nome) LIKE :nomeLocal ");
			consulta.adicionarParametroLikeFull("nomeLocal", TreatValueForSearchLike.treatValue(formulario.getNomeLocal().trim()));
		}
		// Only the month of the admission date is compared, so month 3 matches servants admitted
		// in March of any year.
		if (formulario.getMesCompetenciaAdmissao() != null) {
			consulta.concatenar(" AND MONTH(servidor.dataInicio) = :mesAdmissao ");
			consulta.adicionarParametro("mesAdmissao", formulario.getMesCompetenciaAdmissao());
		}
		// The sort is added after the optional clauses so that ORDER BY stays at the end of the
		// query.
		consulta.concatenar(" ORDER BY grupo.codigo, servidor.matricula ");
		return conexao.buscar(consulta);
	}
}
