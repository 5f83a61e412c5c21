/*
 * Runs two queries on one Conexao for generating EsPortal operators: the roles of the EsPortal
 * system, and the public people admitted within a span of competences. When a role is chosen,
 * people who already have an operator with that role in the entity are left out, so a generation
 * can be repeated without listing them again.
 */
package es.solbetra.business.exportacao.portal;

import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.wse.model.WsePapelModel;
import es.solbetra.controlador.exportacao.portal.ExportacaoOperadorPortalFormulario;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.List;

/**
 * Consultas da geração de operadores do EsPortal para as pessoas admitidas num período de
 * competências.
 */
public class ExportacaoOperadorPortalBO {

	/**
	 * System code matched against papel.sgSistema; package-private so other classes of this
	 * package can use it with listarPapeisDoSistema.
	 */
	static final String SISTEMA_ESPORTAL = "ESPORTAL";

	private Conexao conexao;

	public ExportacaoOperadorPortalBO(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Roles of the EsPortal system, sorted by name and id.
	 */
	public List<WsePapelModel> listarPapelEsPortal() {
		return listarPapeisDoSistema(conexao, SISTEMA_ESPORTAL);
	}

	/**
	 * Pessoas públicas da entidade admitidas entre o primeiro dia da competência inicial e o último
	 * da final que ainda não têm operador com o papel escolhido.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaPublicaModel> listarPessoaPublicaPorPeriodo(ExportacaoOperadorPortalFormulario formulario, Integer codEntidade) {
		Integer mesInicio = formulario.getMesInicioCompetencia();
		Integer anoInicio = formulario.getAnoInicioCompetencia();
		Integer mesFim = formulario.getMesFimCompetencia();
		Integer anoFim = formulario.getAnoFimCompetencia();
		// If any of the four competence fields is missing, an empty list is returned without
		// querying.
		if (mesInicio == null || anoInicio == null || mesFim == null || anoFim == null) {
			return new java.util.ArrayList<SrhPessoaPublicaModel>();
		}
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.dataInicio BETWEEN :inicio AND :fim ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		// The start is the first day of the initial competence as Competencia returns it; the end
		// is set to 23:59 of the last day of the final competence, so admissions on that last day
		// are included.
		consulta.adicionarParametro("inicio", new Competencia(anoInicio, mesInicio).getPrimeiroDia());
		consulta.adicionarParametro("fim", TreatDate.ajustaHoraPara23e59(new Competencia(anoFim, mesFim).getUltimoDia()));
		Integer idPapel = formulario.getIdPapelEsPortal();
		// With no role chosen, no exclusion is applied and everybody admitted in the period is
		// listed.
		if (idPapel != null) {
			consulta.concatenar(" AND NOT EXISTS ( ");
			consulta.concatenar("   SELECT 1 FROM WseOperadorPapelModel operadorPapel ");
			// Matches an operator to the person through the physical person's codPessoa, limited
			// to the same entity and role.
			consulta.concatenar("   WHERE operadorPapel.operador.pessoa.codPessoa = pessoaFisica.codPessoa ");
			consulta.concatenar("   AND operadorPapel.operador.entidade.codEntidade = :codEntidade ");
			consulta.concatenar("   AND operadorPapel.papel.idPapel = :idPapel ");
			consulta.concatenar(" ) ");
			consulta.adicionarParametro("idPapel", idPapel);
		}
		// Sorted by name; the matrícula breaks ties between people with the same name.
		consulta.concatenar(" ORDER BY pessoaFisica.nome, pessoaPublica.matricula ");
		return conexao.buscar(consulta);
	}

	/**
	 * Static and package-private, so it can be called without an instance by passing the
	 * connection and system code.
	 */
	@SuppressWarnings("unchecked")
	static List<WsePapelModel> listarPapeisDoSistema(Conexao conexao, String sistema) {
		ConsultaComParametros consulta = new ConsultaComParametros(WsePapelModel.class);
		consulta.concatenar(" SELECT papel FROM WsePapelModel papel ");
		consulta.concatenar(" WHERE papel.sgSistema = :sistema ");
		consulta.concatenar(" ORDER BY papel.nmPapel, papel.idPapel ");
		consulta.adicionarParametro("sistema", sistema);
		return conexao.buscar(consulta);
	}
}
