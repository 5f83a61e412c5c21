/*
 * Lists the roles of three systems through ExportacaoOperadorPortalBO.listarPapeisDoSistema. It
 * also lists an entity's active public persons, split by whether their person already has an
 * operator holding the portal role chosen on the form. Both person lists run the same query in
 * listarAtivas, and the comPapel flag changes only its final clause, from EXISTS to NOT EXISTS.
 * Every query goes through the Conexao given to the constructor.
 */
package es.solbetra.business.exportacao.portal;

import es.brucutu.utils.TreatDate;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.wse.model.WsePapelModel;
import es.solbetra.controlador.exportacao.portal.VincularOperadorPortalFormulario;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Consultas da inclusão e remoção de um papel do portal para as pessoas públicas ativas.
 */
public class VincularOperadorPortalBO {

	/**
	 * System codes passed to listarPapeisDoSistema; the portal's own code is the constant kept in
	 * ExportacaoOperadorPortalBO.
	 */
	private static final String SISTEMA_RH_RECAD = "RHRECAD";
	private static final String SISTEMA_RH_SERVIDOR = "RHSERVIDOR";

	/**
	 * Supplied by the caller and used by every query here; this class never opens or closes it.
	 */
	private Conexao conexao;

	public VincularOperadorPortalBO(Conexao conexao) {
		this.conexao = conexao;
	}

	public Collection<? extends WsePapelModel> listarPapelEsPortal() {
		return ExportacaoOperadorPortalBO.listarPapeisDoSistema(conexao, ExportacaoOperadorPortalBO.SISTEMA_ESPORTAL);
	}

	public Collection<? extends WsePapelModel> buscarPapeisRhRecad() {
		return ExportacaoOperadorPortalBO.listarPapeisDoSistema(conexao, SISTEMA_RH_RECAD);
	}

	public Collection<? extends WsePapelModel> buscarPapeisRhServidor() {
		return ExportacaoOperadorPortalBO.listarPapeisDoSistema(conexao, SISTEMA_RH_SERVIDOR);
	}

	/** Pessoas públicas ativas da entidade cuja pessoa não tem operador com o papel escolhido. */
	public List<SrhPessoaPublicaModel> listarPessoaPublicaAtivasSemPapelPortal(VincularOperadorPortalFormulario formulario, Integer codEntidade) {
		// Only the EXISTS clause flips between the two lists. For the same role, entity and
		// moment, a person who passes the shared filters therefore lands in exactly one of them.
		return listarAtivas(formulario, codEntidade, false);
	}

	/** Pessoas públicas ativas da entidade cuja pessoa tem operador com o papel escolhido. */
	public List<SrhPessoaPublicaModel> listarPessoaPublicaAtivasPorPapel(VincularOperadorPortalFormulario formulario, Integer codEntidade) {
		return listarAtivas(formulario, codEntidade, true);
	}

	/**
	 * Ativa: sem rescisão não reintegrada, término de aposentadoria ou término de pensão até hoje.
	 */
	@SuppressWarnings("unchecked")
	private List<SrhPessoaPublicaModel> listarAtivas(VincularOperadorPortalFormulario formulario, Integer codEntidade, boolean comPapel) {
		Integer idPapel = formulario.getIdPapelEsPortal();
		// With no role chosen, an empty list is returned without querying, instead of every active
		// person.
		if (idPapel == null) {
			return new ArrayList<SrhPessoaPublicaModel>();
		}
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		// The inner fetch join loads each person's pessoaFisica with the result and leaves out
		// public persons without one. Its alias is reused by the role subquery and the ordering.
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar("   SELECT 1 FROM SrhRescisaoModel rescisao ");
		consulta.concatenar("   WHERE rescisao.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		// A rescission counts only when no reintegration is linked and its date is not after
		// :hoje, so a reintegrated rescission keeps the person active.
		consulta.concatenar("   AND rescisao.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
		consulta.concatenar("   AND rescisao.dtRescisao <= :hoje ");
		consulta.concatenar(" ) ");
		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar("   SELECT 1 FROM SrhTerminoAposentadoriaModel terminoAposentadoria ");
		consulta.concatenar("   WHERE terminoAposentadoria.aposentado.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		consulta.concatenar("   AND terminoAposentadoria.dtTermino <= :hoje ");
		consulta.concatenar(" ) ");
		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar("   SELECT 1 FROM SrhTerminoPensaoModel terminoPensao ");
		consulta.concatenar("   WHERE terminoPensao.pensionista.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		consulta.concatenar("   AND terminoPensao.dtTermino <= :hoje ");
		consulta.concatenar(" ) ");
		consulta.concatenar(comPapel ? " AND EXISTS ( " : " AND NOT EXISTS ( ");
		consulta.concatenar("   SELECT 1 FROM WseOperadorPapelModel operadorPapel ");
		// The operator must belong to the same person and the same entity, so holding the role in
		// another entity does not count.
		consulta.concatenar("   WHERE operadorPapel.operador.pessoa.codPessoa = pessoaFisica.codPessoa ");
		consulta.concatenar("   AND operadorPapel.operador.entidade.codEntidade = :codEntidade ");
		consulta.concatenar("   AND operadorPapel.papel.idPapel = :idPapel ");
		consulta.concatenar(" ) ");
		consulta.concatenar(" ORDER BY pessoaFisica.nome, pessoaPublica.matricula ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		// One :hoje value bounds all three end-date checks, so the rescission and both kinds of
		// term are measured against the same moment.
		consulta.adicionarParametro("hoje", TreatDate.ajustaHoraPara23e59(new Date()));
		consulta.adicionarParametro("idPapel", idPapel);
		return conexao.buscar(consulta);
	}
}
