/*
 * Reads the data for the S-2299 generator through JPQL queries built with ConsultaComParametros
 * and run on the one Conexao given at construction. The three item queries share
 * montarCorpoConsulta, which fixes the column list and common filters and takes the rescisão join
 * as text; each caller then appends its own calculation type and competence filters and hands the
 * query to buscar. buscar binds the parameters every body needs and turns each Object[] row into
 * an EsocialGeradorEnvios2299QueryView by position. Rescisões, processes, other links, leaves and
 * alternative verbas come from queries of EsocialS1200BO and EsocialS1210BO, or from a query of
 * its own.
 */
package es.solbetra.business.esocial.periodicos;

import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.esocial.integracao.s2299.EsocialGeradorEnvios2299QueryView;
import es.solbetra.model.SrhVerbaProcessoModel;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpIncidenciaVinculoProcessoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;
import es.solbetra.types.tipocodigo.TpCodigoBaseComprovanteFolhaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Data of the S-2299 (desligamento) for one competence of the entity: the rescisões dated in the
 * month with a homologated termination calculation, the items of their calculations (the
 * rescisão, its complement and vacation paid in advance that belongs to the month), processes,
 * other links, sick leaves and alternative-verba entries.
 */
public class EsocialS2299BO {

	/**
	 * Bound to :tiposVerba in buscar; unlike the S-2399 item query, it keeps BASE_CALCULO verbas
	 * too.
	 */
	private static final List<TpVerbaType> TIPOS_VERBA = Arrays.asList(TpVerbaType.VANTAGEM, TpVerbaType.DESCONTO, TpVerbaType.ESOCIAL, TpVerbaType.BASE_CALCULO);

	/**
	 * Shared by every query here and passed on to the EsocialS1210BO instances created per call.
	 */
	private Conexao conexao;

	public EsocialS2299BO(Conexao conexao) {
		this.conexao = conexao;
	}

	/** Items of the termination calculations of the competence, keyed by their rescisão. */
	public List<EsocialGeradorEnvios2299QueryView> buscarItensCalculoComVerbas(Integer mes, Integer ano, Integer codEntidade) {
		// The inner join keeps only items whose calculation is linked to a rescisão, so idRescisao
		// in the view is never null here.
		ConsultaComParametros consulta = montarCorpoConsulta(" JOIN calculo.rescisao rescisao ");
		consulta.concatenar(" AND calculo.tpCalculo = :rescisao ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.adicionarParametro("rescisao", TpCalculoType.RESCISAO);
		return buscar(consulta, mes, ano, codEntidade);
	}

	/**
	 * Items of vacation calculated in an earlier competence that belong to this one, of people whose
	 * rescisão is dated in the month; they go with that rescisão.
	 */
	public List<EsocialGeradorEnvios2299QueryView> buscarItensCalculoFeriasAdiantadasComVerbas(Integer mes, Integer ano, Integer codEntidade) {
		// Month and year of the rescisões to match; its first and last days bound the rescisão
		// date below.
		Competencia competenciaRescisao = new Competencia(ano, mes);
		// A comma join over SrhRescisaoModel, tied to the calculation's person by the next
		// condition, so an item comes back once for each rescisão of that person dated in the
		// month.
		ConsultaComParametros consulta = montarCorpoConsulta(", SrhRescisaoModel rescisao ");
		consulta.concatenar(" AND rescisao.pessoaPublica = pessoaPublica ");
		consulta.concatenar(" AND rescisao.dtRescisao BETWEEN :inicioCompetencia AND :fimCompetencia ");
		consulta.concatenar(" AND calculo.tpCalculo = :ferias ");
		// Packs year and month into one comparable number: ano 2023 and mes 7 give 202307, so only
		// vacation calculations of competences up to 202306 pass.
		consulta.concatenar(" AND (competencia.nrAnoCompetencia * 100 + competencia.nrMesCompetencia) < :competencia ");
		// The item's own competence decides where it belongs; when the item has none (the left
		// join gives null), the calculation's competence is used instead.
		consulta.concatenar(" AND COALESCE(itemCalculoCompetencia.nrMesCompetencia, competencia.nrMesCompetencia) = :mes ");
		consulta.concatenar(" AND COALESCE(itemCalculoCompetencia.nrAnoCompetencia, competencia.nrAnoCompetencia) = :ano ");
		consulta.adicionarParametro("ferias", TpCalculoType.FERIAS);
		consulta.adicionarParametro("competencia", ano * 100 + mes);
		// From zero hours of the first day to 23:59 of the last day, so rescisões at any time on
		// the last day are included.
		consulta.adicionarParametro("inicioCompetencia", TreatDate.ajustaHoraParaZeroHoras(competenciaRescisao.getPrimeiroDia()));
		consulta.adicionarParametro("fimCompetencia", TreatDate.ajustaHoraPara23e59(competenciaRescisao.getUltimoDia()));
		return buscar(consulta, mes, ano, codEntidade);
	}

	/** Items of the complementary termination calculations of the competence. */
	public List<EsocialGeradorEnvios2299QueryView> buscarItensCalculoRescComplementarComVerbas(Integer mes, Integer ano, Integer codEntidade) {
		// Left joins, so a complementary calculation with no rescisaoComp, or one whose
		// rescisaoComp has no rescisão, still yields its items, with a null idRescisao.
		ConsultaComParametros consulta = montarCorpoConsulta(" LEFT JOIN calculo.rescisaoComp rescisaoComp LEFT JOIN rescisaoComp.rescisao rescisao ");
		consulta.concatenar(" AND calculo.tpCalculo = :rescisaoComplementar ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.adicionarParametro("rescisaoComplementar", TpCalculoType.RESCISAO_COMPLEMENTAR);
		return buscar(consulta, mes, ano, codEntidade);
	}

	/** Rescisões dated in the month with a homologated termination calculation of the competence. */
	public List<SrhRescisaoModel> buscarDadosRescisao(Integer mes, Integer ano, Integer codEntidade) {
		// A new EsocialS1210BO on the same connection does the search; no CPF filter is passed.
		return new EsocialS1210BO(conexao).buscarRescisoesDaCompetencia(mes, ano, null, codEntidade);
	}

	/** Judicial processes in force (procJudTrab); with a CPF, of the verbas the person has. */
	@SuppressWarnings("unchecked")
	public List<SrhVerbaProcessoModel> buscarVerbaProcesso(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		// No FGTS incidence is passed here; the entity-wide overload below passes FGTS and no CPF.
		return conexao.buscar(EsocialS1200BO.montarConsultaVerbaProcesso(mes, ano, cpf, codEntidade, null));
	}

	/** Judicial processes in force over the FGTS of the whole entity (procCS). */
	@SuppressWarnings("unchecked")
	public List<SrhVerbaProcessoModel> buscarVerbaProcesso(Integer mes, Integer ano, Integer codEntidade) {
		return conexao.buscar(EsocialS1200BO.montarConsultaVerbaProcesso(mes, ano, null, codEntidade, TpIncidenciaVinculoProcessoType.FGTS));
	}

	/**
	 * Other contributions of the person in the competence; the query comes from
	 * EsocialS1200BO.montarConsultaOutrosVinculos.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhOutrasContribuicoesModel> buscarOutrosVinculos(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		return conexao.buscar(EsocialS1200BO.montarConsultaOutrosVinculos(mes, ano, cpf, codEntidade));
	}

	/** Sick and work-accident leaves overlapping the month. */
	public List<SrhAfastamentoModel> buscarAfastamentos(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		// Delegates to EsocialS1210BO on the same connection, the same way buscarDadosRescisao
		// does.
		return new EsocialS1210BO(conexao).buscarAfastamentosDaCompetencia(mes, ano, cpf, codEntidade);
	}

	/**
	 * Alternative-verba entries of the competence, with the alternative verba and the person
	 * fetched in the same query.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhMovimentoVerbaAlternativaModel> buscarLancamentoVerbasAlternativas(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhMovimentoVerbaAlternativaModel.class);
		consulta.concatenar(" SELECT lancamento FROM SrhMovimentoVerbaAlternativaModel lancamento ");
		consulta.concatenar(" JOIN FETCH lancamento.verbaAlternativa verbaAlternativa ");
		consulta.concatenar(" JOIN FETCH lancamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN lancamento.competencia competencia ");
		consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		// Retirees and pensioners are left out of this query.
		consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica NOT IN (:aposentado, :pensionista) ");
		consulta.adicionarParametro("aposentado", TipoPessoaPublicaType.APOSENTADO);
		consulta.adicionarParametro("pensionista", TipoPessoaPublicaType.PENSIONISTA);
		// The CPF condition, if any, is left to EsocialS1200BO.adicionarFiltroCpf.
		EsocialS1200BO.adicionarFiltroCpf(consulta, cpf);
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("mes", mes);
		consulta.adicionarParametro("ano", ano);
		return conexao.buscar(consulta);
	}

	/**
	 * The item columns in the order of the view; the join that brings "rescisao" is given by the
	 * caller.
	 */
	private ConsultaComParametros montarCorpoConsulta(String juncaoRescisao) {
		// Typed as Object[] because the select mixes columns with a COUNT subquery; buscar builds
		// the view from each row by position, so the column order here must match the indexes used
		// there.
		ConsultaComParametros consulta = new ConsultaComParametros(Object[].class);
		consulta.concatenar(" SELECT rescisao.idRescisao, pessoaPublica.idPessoaPublica, pessoaPublica.matricula, pessoaPublica.tipoPessoaPublica, ");
		consulta.concatenar("   categoriaTrabalhadorTabela1.codigo, calculo.tpCalculo, itemCalculo.idItemCalculo, verba.nrVerba, verba.tpVerba, ");
		consulta.concatenar("   verba.naturezaRubrica, verba.tabelaRubrica, ");
		// For each item row, counts the items of the same calculation whose verba is a
		// base-calculation verba of FGTS base type; every row of one calculation carries the same
		// count.
		consulta.concatenar("   (SELECT COUNT(itemFgts) FROM SrhItemCalculoModel itemFgts JOIN itemFgts.verba verbaFgts ");
		consulta.concatenar("     WHERE itemFgts.calculo = calculo AND verbaFgts.tpVerba = :baseCalculo AND verbaFgts.tipoBaseComprovanteFolha = :baseFgts), ");
		consulta.concatenar("   itemCalculo.valor, competencia.nrMesCompetencia, competencia.nrAnoCompetencia ");
		consulta.concatenar(" FROM SrhItemCalculoModel itemCalculo ");
		consulta.concatenar(" JOIN itemCalculo.calculo calculo ");
		// Left join because an item may have no competence of its own;
		// buscarItensCalculoFeriasAdiantadasComVerbas falls back to the calculation's competence
		// when it is null.
		consulta.concatenar(" LEFT JOIN itemCalculo.competencia itemCalculoCompetencia ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN execucao.entidade entidade ");
		consulta.concatenar(" JOIN itemCalculo.verba verba ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" LEFT JOIN pessoaPublica.categoriaTrabalhadorTabela1 categoriaTrabalhadorTabela1 ");
		// Inserted before WHERE, so the argument must be a join or a comma-separated entity that
		// defines the alias "rescisao" used in the select.
		consulta.concatenar(juncaoRescisao);
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Only executions that are homologated and not cancelled contribute items.
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND execucao.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND verba.tpVerba IN (:tiposVerba) ");
		return consulta;
	}

	/**
	 * Runs a body from montarCorpoConsulta after the caller has appended its own filters and
	 * parameters.
	 */
	@SuppressWarnings("unchecked")
	private List<EsocialGeradorEnvios2299QueryView> buscar(ConsultaComParametros consulta, Integer mes, Integer ano, Integer codEntidade) {
		// Binds :codEntidade, :mes, :ano, :tiposVerba, :baseCalculo and :baseFgts, which
		// montarCorpoConsulta or the callers reference; a body built without them would fail at
		// binding or execution.
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("mes", mes);
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("tiposVerba", TIPOS_VERBA);
		consulta.adicionarParametro("baseCalculo", TpVerbaType.BASE_CALCULO);
		consulta.adicionarParametro("baseFgts", TpCodigoBaseComprovanteFolhaType.BASE_FGTS);
		List<EsocialGeradorEnvios2299QueryView> itens = new ArrayList<EsocialGeradorEnvios2299QueryView>();
		for (Object[] linha : (List<Object[]>) conexao.buscar(consulta)) {
			// Indexes 0 to 14 follow the select order; the count at index 11 is read through
			// Number and becomes 0L when null.
			itens.add(new EsocialGeradorEnvios2299QueryView((Integer) linha[0], (Integer) linha[1], (Integer) linha[2], (TipoPessoaPublicaType) linha[3],
					(String) linha[4], (TpCalculoType) linha[5], (Integer) linha[6], (Integer) linha[7], (TpVerbaType) linha[8],
					(EsocialNaturezaRubrica) linha[9], (String) linha[10], linha[11] == null ? 0L : ((Number) linha[11]).longValue(),
					(BigDecimal) linha[12], (Integer) linha[13], (Integer) linha[14]));
		}
		return itens;
	}
}
