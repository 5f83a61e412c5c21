/*
 * Serves the generic complementary-pension agreements (convênios): it lists agreements, their
 * participant types and configured verbas, and counts matriculations linked by requests. It also
 * selects requests, eligible pairs and calculation items for export, and pages agreements by
 * description. Every method builds a ConsultaComParametros and runs it on the shared Conexao,
 * which is given directly or taken from a DaoBase. Only the paging method creates a raw JPA Query,
 * so it can set first and max results, and it first runs a separate count over the same query
 * body.
 */
package es.solbetra.servicos.rpc.generico;

import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.utils.TreatValueForSearchLike;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoVerbaModel;
import es.solbetra.model.rpcgenerico.SrhSolicitacaoRpcGenericaModel;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpRpcLayoutConvenioType;
import es.solbetra.types.TpSimNaoType;
import java.util.Date;
import java.util.List;
import javax.persistence.Query;

public class SrhBuscarRegimePrevidenciaComplementarGenericoServico {

	private final Conexao conexao;

	public SrhBuscarRegimePrevidenciaComplementarGenericoServico(Conexao conexao) {
		this.conexao = conexao;
	}

	public SrhBuscarRegimePrevidenciaComplementarGenericoServico(DaoBase dao) {
		this.conexao = dao.getConexao();
	}

	/**
	 * Todos os convênios da entidade, pela descrição.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhRegimePrevidenciaComplementarGenericoModel> buscarConvenios(Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRegimePrevidenciaComplementarGenericoModel.class);
		consulta.concatenar(" SELECT convenio FROM SrhRegimePrevidenciaComplementarGenericoModel convenio ");
		consulta.concatenar(" WHERE convenio.entidade.codEntidade = :codEntidade ");
		// idRpcGenerico breaks ties between agreements with equal descriptions, so the order is
		// stable.
		consulta.concatenar(" ORDER BY convenio.descricaoConvenio, convenio.idRpcGenerico ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		return conexao.buscar(consulta);
	}

	/**
	 * Os tipos de participante de todos os convênios da entidade, por convênio e código.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhRegimePrevidenciaComplementarGenericoParticipanteModel> buscarParticipantesDosConvenios(Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRegimePrevidenciaComplementarGenericoParticipanteModel.class);
		consulta.concatenar(" SELECT participante FROM SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante ");
		// JOIN FETCH loads each participant's agreement in the same query and also lets the query
		// filter by the agreement's entity.
		consulta.concatenar(" JOIN FETCH participante.rpcGenerico convenio ");
		consulta.concatenar(" WHERE convenio.entidade.codEntidade = :codEntidade ");
		// Grouped by agreement id, then by participant code, with the participant id as a
		// tiebreak.
		consulta.concatenar(" ORDER BY convenio.idRpcGenerico, participante.codParticipante, participante.idRpcGenericoParticipante ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		return conexao.buscar(consulta);
	}

	/**
	 * Quantas matrículas têm solicitação vinculada ao tipo de participante.
	 */
	public int contarMatriculasVinculadasAoParticipante(Integer idRpcGenericoParticipante) {
		ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
		// Counts distinct matriculations, so several requests from one matriculation for the same
		// participant add 1. A null count is returned as 0.
		consulta.concatenar(" SELECT COUNT(DISTINCT solicitacao.pessoaPublica.idPessoaPublica) FROM SrhSolicitacaoRpcGenericaModel solicitacao ");
		consulta.concatenar(" WHERE solicitacao.participante.idRpcGenericoParticipante = :idParticipante ");
		consulta.adicionarParametro("idParticipante", idRpcGenericoParticipante);
		Number quantidade = conexao.buscarResultadoUnico(consulta);
		return quantidade == null ? 0 : quantidade.intValue();
	}

	/**
	 * Quantas matrículas têm solicitação vinculada ao convênio.
	 */
	public int contarMatriculasVinculadasAoConvenio(Integer idRpcGenerico) {
		ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
		// The same distinct count, taken by agreement: a matriculation with requests under two
		// participants of the agreement still counts once.
		consulta.concatenar(" SELECT COUNT(DISTINCT solicitacao.pessoaPublica.idPessoaPublica) FROM SrhSolicitacaoRpcGenericaModel solicitacao ");
		consulta.concatenar(" WHERE solicitacao.rpcGenerico.idRpcGenerico = :idRpcGenerico ");
		consulta.adicionarParametro("idRpcGenerico", idRpcGenerico);
		Number quantidade = conexao.buscarResultadoUnico(consulta);
		return quantidade == null ? 0 : quantidade.intValue();
	}

	/**
	 * Solicitações de adesão ao convênio das matrículas da entidade (admitidas a partir da data,
	 * quando informada), por matrícula e da mais antiga para a mais recente.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhSolicitacaoRpcGenericaModel> buscarSolicitacoesParaExportacaoCadastralPrevcom(Integer codEntidade, Integer idRpcGenerico, Date admissaoApartirDe) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhSolicitacaoRpcGenericaModel.class);
		consulta.concatenar(" SELECT solicitacao FROM SrhSolicitacaoRpcGenericaModel solicitacao ");
		// Matriculation and participant are fetched with each request, so the export can read them
		// without further loads.
		consulta.concatenar(" JOIN FETCH solicitacao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH solicitacao.participante participante ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND solicitacao.rpcGenerico.idRpcGenerico = :idRpcGenerico ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("idRpcGenerico", idRpcGenerico);
		// When admissaoApartirDe is set, only matriculations starting on or after it are kept;
		// null means no admission filter.
		if (admissaoApartirDe != null) {
			consulta.concatenar(" AND pessoaPublica.dataInicio >= :admissaoApartirDe ");
			consulta.adicionarParametro("admissaoApartirDe", admissaoApartirDe);
		}
		consulta.concatenar(" ORDER BY pessoaPublica.matricula, solicitacao.idSolicitacaoRpcGenerica ");
		return conexao.buscar(consulta);
	}

	/**
	 * Pares {matrícula, tipo de participante} da adesão automática: tipos de participante ativos
	 * do convênio sem data de adesão por matrícula, com as matrículas da entidade no regime próprio
	 * admitidas a partir do ingresso do participante (e da data, quando informada).
	 */
	@SuppressWarnings("unchecked")
	public List<Object[]> buscarPessoasElegiveisAdesaoAutomaticaPrevcom(Integer codEntidade, Integer idRpcGenerico, Date admissaoApartirDe) {
		// Each row is a two-element Object[]: index 0 holds the SrhPessoaPublicaModel and index 1
		// the participant model, in SELECT order.
		ConsultaComParametros consulta = new ConsultaComParametros(Object[].class);
		consulta.concatenar(" SELECT pessoaPublica, participante ");
		// The query does not relate the matriculation to the participant, so every matriculation
		// of the entity is paired with every participant of the agreement. For example, 3
		// matriculations and 2 participants give up to 6 rows before the filters below.
		consulta.concatenar(" FROM SrhPessoaPublicaModel pessoaPublica, SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante ");
		// The inner join to previdencia drops matriculations without a pension record; the RPPS
		// filter then keeps only the own-regime type.
		consulta.concatenar(" JOIN pessoaPublica.previdencia previdencia ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND participante.rpcGenerico.idRpcGenerico = :idRpcGenerico ");
		consulta.concatenar(" AND participante.ativo = :sim ");
		consulta.concatenar(" AND participante.ehDataAdesaoPorMatricula = :nao ");
		consulta.concatenar(" AND participante.dtIngressoAdesao IS NOT NULL ");
		// Admission must fall on or after the participant's entry date, compared pair by pair.
		// Participants without an entry date are already excluded by the previous condition.
		consulta.concatenar(" AND pessoaPublica.dataInicio >= participante.dtIngressoAdesao ");
		consulta.concatenar(" AND previdencia.tpPrevidencia = :rpps ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("idRpcGenerico", idRpcGenerico);
		consulta.adicionarParametro("sim", TpSimNaoType.SIM);
		consulta.adicionarParametro("nao", TpSimNaoType.NAO);
		consulta.adicionarParametro("rpps", TpPrevidenciaType.RPPS);
		// This is an optional extra lower bound. Both bounds apply, so the later of the two dates
		// is the one that takes effect.
		if (admissaoApartirDe != null) {
			consulta.concatenar(" AND pessoaPublica.dataInicio >= :admissaoApartirDe ");
			consulta.adicionarParametro("admissaoApartirDe", admissaoApartirDe);
		}
		consulta.concatenar(" ORDER BY pessoaPublica.matricula, participante.idRpcGenericoParticipante ");
		return conexao.buscar(consulta);
	}

	/**
	 * Itens dos cálculos não cancelados da competência, de matrículas da entidade, cujas verbas
	 * estão configuradas no convênio.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhItemCalculoModel> buscarItensCalculoParaExportacaoFinanceiroPrevcom(Integer codEntidade, Integer idRpcGenerico, Integer ano, Integer mes) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhItemCalculoModel.class);
		consulta.concatenar(" SELECT item FROM SrhItemCalculoModel item ");
		consulta.concatenar(" JOIN FETCH item.calculo calculo ");
		consulta.concatenar(" JOIN FETCH calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH item.verba verba ");
		// Competence and execution are joined without fetch, only to filter by year, month and
		// cancellation.
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		// An item qualifies when its verba appears in any of the agreement's verba configurations.
		// IN does not duplicate an item when its verba is configured more than once.
		consulta.concatenar(" AND verba.idVerba IN (SELECT rpcVerba.verba.idVerba FROM SrhRegimePrevidenciaComplementarGenericoVerbaModel rpcVerba ");
		consulta.concatenar("                       WHERE rpcVerba.rpcGenerico.idRpcGenerico = :idRpcGenerico) ");
		// Sorted by matriculation, then verba number, then item id, so each matriculation's items
		// arrive together.
		consulta.concatenar(" ORDER BY pessoaPublica.matricula, verba.nrVerba, item.idItemCalculo ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("mes", mes);
		consulta.adicionarParametro("idRpcGenerico", idRpcGenerico);
		return conexao.buscar(consulta);
	}

	/**
	 * As verbas configuradas no convênio, com a verba carregada.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhRegimePrevidenciaComplementarGenericoVerbaModel> buscarVerbasDoConvenio(Integer idRpcGenerico) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRegimePrevidenciaComplementarGenericoVerbaModel.class);
		consulta.concatenar(" SELECT rpcVerba FROM SrhRegimePrevidenciaComplementarGenericoVerbaModel rpcVerba ");
		consulta.concatenar(" JOIN FETCH rpcVerba.verba verba ");
		consulta.concatenar(" WHERE rpcVerba.rpcGenerico.idRpcGenerico = :idRpcGenerico ");
		// Sorted by verba number only; configurations that share a number have no defined order
		// among themselves.
		consulta.concatenar(" ORDER BY verba.nrVerba ");
		consulta.adicionarParametro("idRpcGenerico", idRpcGenerico);
		return conexao.buscar(consulta);
	}

	/**
	 * Os convênios ativos da entidade, que o cálculo considera.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhRegimePrevidenciaComplementarGenericoModel> buscarConveniosAtivosParaCalculo(Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRegimePrevidenciaComplementarGenericoModel.class);
		consulta.concatenar(" SELECT convenio FROM SrhRegimePrevidenciaComplementarGenericoModel convenio ");
		consulta.concatenar(" WHERE convenio.entidade.codEntidade = :codEntidade ");
		// Only agreements flagged SIM are returned; any other value of ativo, including null, is
		// left out.
		consulta.concatenar(" AND convenio.ativo = :sim ");
		consulta.concatenar(" ORDER BY convenio.idRpcGenerico ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("sim", TpSimNaoType.SIM);
		return conexao.buscar(consulta);
	}

	/**
	 * Página (a partir de 1) dos convênios da entidade cuja descrição contém o texto informado.
	 */
	@SuppressWarnings("unchecked")
	public Paginacao<SrhRegimePrevidenciaComplementarGenericoModel> buscarRegimePrevidenciaComplementarGenericoPaginado(Integer codEntidade, String descricaoConvenio, Integer numeroDaPagina,
			Integer tamanhoDaPagina) {
		// The shared body holds FROM, WHERE and their parameters, and it is appended to both the
		// count and the select, so both apply the same filter. It has no result class because it
		// is never run on its own.
		ConsultaComParametros corpo = new ConsultaComParametros();
		corpo.concatenar(" FROM SrhRegimePrevidenciaComplementarGenericoModel convenio ");
		corpo.concatenar(" WHERE convenio.entidade.codEntidade = :codEntidade ");
		corpo.adicionarParametro("codEntidade", codEntidade);
		// A blank or null description adds no filter, and every agreement of the entity is paged.
		if (descricaoConvenio != null && !descricaoConvenio.trim().isEmpty()) {
			corpo.concatenar(" AND UPPER(convenio.descricaoConvenio) LIKE :descricao ");
			corpo.adicionarParametroLikeFull("descricao", TreatValueForSearchLike.treatValue(descricaoConvenio));
		}

		ConsultaComParametros contagem = new ConsultaComParametros(Number.class);
		// The count runs over the unpaged filter and gives the total that Paginacao receives along
		// with one page of rows.
		contagem.concatenar(" SELECT COUNT(convenio.idRpcGenerico) ");
		contagem.concatenar(corpo);
		Number quantidade = conexao.buscarResultadoUnico(contagem);

		ConsultaComParametros consulta = new ConsultaComParametros(SrhRegimePrevidenciaComplementarGenericoModel.class);
		consulta.concatenar(" SELECT convenio ");
		consulta.concatenar(corpo);
		consulta.concatenar(" ORDER BY convenio.descricaoConvenio, convenio.idRpcGenerico ");
		// A raw Query is created here so that first and max results can be set; the other methods
		// get their whole list from Conexao.buscar.
		Query query = conexao.criarQuery(consulta);
		// Without a positive page size, paging is skipped and every matching row is returned.
		if (tamanhoDaPagina != null && tamanhoDaPagina > 0) {
			// Page numbers start at 1, and null or values below 1 become 1. For example, page 3
			// with size 20 skips (3 - 1) * 20 = 40 rows and reads up to 20.
			int pagina = numeroDaPagina == null || numeroDaPagina < 1 ? 1 : numeroDaPagina;
			query.setFirstResult((pagina - 1) * tamanhoDaPagina);
			query.setMaxResults(tamanhoDaPagina);
		}
		return new Paginacao<SrhRegimePrevidenciaComplementarGenericoModel>(query.getResultList(), quantidade);
	}

	/**
	 * Os convênios ativos da entidade com o layout informado, pela descrição.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhRegimePrevidenciaComplementarGenericoModel> buscarConveniosAtivosPorTipoLayout(Integer codEntidade, TpRpcLayoutConvenioType tpLayoutConvenio) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRegimePrevidenciaComplementarGenericoModel.class);
		consulta.concatenar(" SELECT convenio FROM SrhRegimePrevidenciaComplementarGenericoModel convenio ");
		consulta.concatenar(" WHERE convenio.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND convenio.ativo = :sim ");
		// Both the active flag and the layout type must match. A null tpLayoutConvenio binds null,
		// which no row equals under JPQL comparison, so the list comes back empty.
		consulta.concatenar(" AND convenio.tpLayoutConvenio = :tpLayoutConvenio ");
		consulta.concatenar(" ORDER BY convenio.descricaoConvenio, convenio.idRpcGenerico ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("sim", TpSimNaoType.SIM);
		consulta.adicionarParametro("tpLayoutConvenio", tpLayoutConvenio);
		return conexao.buscar(consulta);
	}
}
