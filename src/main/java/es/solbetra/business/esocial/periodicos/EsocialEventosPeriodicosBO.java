/*
 * Each instance is bound at construction to one entity and one connection, which every query uses
 * except buscarCpfPorMatricula, which takes its own entity code. Every other query ends its FROM
 * part with the alias periodoApuracao and then calls filtroPeriodoApuracao. That call both returns
 * the WHERE text and registers its parameters on the same query, so later conditions are appended
 * with AND. Counts turn into booleans, lists come back ordered, and single lookups take the first
 * result.
 */
package es.solbetra.business.esocial.periodicos;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView;
import es.solbetra.model.esocial.periodicos.SrhEsocialEventoPeriodicoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodoApuracaoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialReaberturaFechamentoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodicoEnvioStatus;

import java.util.Arrays;
import java.util.List;

/**
 * Apuration periods, periodic events and their records of one entity. Logically excluded periods
 * (dataCancelamento filled) are left out everywhere. A null apuration type means both.
 */
public class EsocialEventosPeriodicosBO {

	/**
	 * The termination events, used only by buscarRegistroPeriodicoDeRescisao.
	 */
	private static final List<EsocialEventosPeriodicosType> EVENTOS_RESCISAO = Arrays.asList(EsocialEventosPeriodicosType.S_2299, EsocialEventosPeriodicosType.S_2399);

	/**
	 * The entity code for every query except buscarCpfPorMatricula.
	 */
	private Integer codEntidade;
	private Conexao conexao;

	public EsocialEventosPeriodicosBO(Integer codEntidade, Conexao conexao) {
		this.codEntidade = codEntidade;
		this.conexao = conexao;
	}

	public SrhEsocialPeriodoApuracaoModel buscarPeriodoApuracao(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhEsocialPeriodoApuracaoModel.class);
		consulta.concatenar(" SELECT periodoApuracao FROM SrhEsocialPeriodoApuracaoModel periodoApuracao ");
		// Called with this same query, because it registers the mes, ano, entity and type
		// parameters on it while its text is appended.
		consulta.concatenar(filtroPeriodoApuracao(consulta, mes, ano, tipoApuracao));
		// Highest id first, so the most recently created matching period is the one returned.
		consulta.concatenar(" ORDER BY periodoApuracao.idEsocialPeriodoApuracao DESC ");
		return conexao.buscarPrimeiroResultado(consulta);
	}

	@SuppressWarnings("unchecked")
	public List<SrhEsocialPeriodoApuracaoModel> buscarPeriodoApuracao(Integer mes, Integer ano) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhEsocialPeriodoApuracaoModel.class);
		consulta.concatenar(" SELECT periodoApuracao FROM SrhEsocialPeriodoApuracaoModel periodoApuracao ");
		consulta.concatenar(filtroPeriodoApuracao(consulta, mes, ano, null));
		// No type is given, so both types come back, ordered by type.
		consulta.concatenar(" ORDER BY periodoApuracao.tipoApuracao ");
		return conexao.buscar(consulta);
	}

	public List<SrhEsocialEventoPeriodicoModel> buscarEventosPeriodicos(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao) {
		// A null list means no restriction on event type.
		return buscarEventosPeriodicos(mes, ano, tipoApuracao, null);
	}

	/**
	 * Events of the period, restricted to the given event types when the list is not empty.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhEsocialEventoPeriodicoModel> buscarEventosPeriodicos(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, List<EsocialEventosPeriodicosType> eventos) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhEsocialEventoPeriodicoModel.class);
		consulta.concatenar(" SELECT eventoPeriodico FROM SrhEsocialEventoPeriodicoModel eventoPeriodico ");
		// Fetches each event's period, which also supplies the alias that the filter refers to.
		consulta.concatenar(" JOIN FETCH eventoPeriodico.periodoApuracao periodoApuracao ");
		consulta.concatenar(filtroPeriodoApuracao(consulta, mes, ano, tipoApuracao));
		if (eventos != null && !eventos.isEmpty()) {
			consulta.concatenar(" AND eventoPeriodico.evento IN (:eventos) ");
			consulta.adicionarParametro("eventos", eventos);
		}
		consulta.concatenar(" ORDER BY eventoPeriodico.evento ");
		return conexao.buscar(consulta);
	}

	public SrhEsocialEventoPeriodicoModel buscarEventoPeriodico(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, EsocialEventosPeriodicosType evento) {
		// Asks for one event type and takes the first match, or null when there is none.
		List<SrhEsocialEventoPeriodicoModel> eventos = buscarEventosPeriodicos(mes, ano, tipoApuracao, Arrays.asList(evento));
		return eventos.isEmpty() ? null : eventos.get(0);
	}

	public boolean possuiEventosGerados(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(eventoPeriodico) FROM SrhEsocialEventoPeriodicoModel eventoPeriodico ");
		// A plain join, since only the count is needed.
		consulta.concatenar(" JOIN eventoPeriodico.periodoApuracao periodoApuracao ");
		consulta.concatenar(filtroPeriodoApuracao(consulta, mes, ano, tipoApuracao));
		Long quantidade = conexao.buscarResultadoUnico(consulta);
		// A null count is treated as zero.
		return quantidade != null && quantidade > 0;
	}

	@SuppressWarnings("unchecked")
	public List<SrhEsocialReaberturaFechamentoModel> buscarReaberturaFechamento(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhEsocialReaberturaFechamentoModel.class);
		consulta.concatenar(" SELECT reaberturaFechamento FROM SrhEsocialReaberturaFechamentoModel reaberturaFechamento ");
		consulta.concatenar(" JOIN FETCH reaberturaFechamento.periodoApuracao periodoApuracao ");
		consulta.concatenar(filtroPeriodoApuracao(consulta, mes, ano, tipoApuracao));
		consulta.concatenar(" ORDER BY reaberturaFechamento.dataGeracao ");
		return conexao.buscar(consulta);
	}

	/**
	 * True while some record of the period was not sent yet.
	 */
	public boolean possuiRegistrosPeriodicosPendentes(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(periodico) FROM SrhEsocialPeriodicoModel periodico ");
		consulta.concatenar(" JOIN periodico.eventoPeriodico eventoPeriodico ");
		consulta.concatenar(" JOIN eventoPeriodico.periodoApuracao periodoApuracao ");
		consulta.concatenar(filtroPeriodoApuracao(consulta, mes, ano, tipoApuracao));
		// Any status other than ENVIADO counts as pending. Rows with a null status fail the <>
		// comparison in SQL and are not counted.
		consulta.concatenar(" AND periodico.status <> :enviado ");
		consulta.adicionarParametro("enviado", EsocialPeriodicoEnvioStatus.ENVIADO);
		Long quantidade = conexao.buscarResultadoUnico(consulta);
		return quantidade != null && quantidade > 0;
	}

	/**
	 * CPF and matricula of the records already generated for the event in the period, to keep a
	 * new run from generating them again.
	 */
	@SuppressWarnings("unchecked")
	public List<EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView> buscarIdentificadorRegistrosPeriodicosJaGerados(Integer mes, Integer ano, String cpf, EsocialApuracaoType tipoApuracao, EsocialEventosPeriodicosType evento) {
		ConsultaComParametros consulta = new ConsultaComParametros(EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView.class);
		consulta.concatenar(" SELECT new ");
		consulta.concatenar(EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView.class.getName());
		// The view needs a constructor taking the CPF and the matricula in this order.
		consulta.concatenar(" (periodico.cpf, periodico.matricula) ");
		consulta.concatenar(" FROM SrhEsocialPeriodicoModel periodico ");
		consulta.concatenar(" JOIN periodico.eventoPeriodico eventoPeriodico ");
		consulta.concatenar(" JOIN eventoPeriodico.periodoApuracao periodoApuracao ");
		consulta.concatenar(filtroPeriodoApuracao(consulta, mes, ano, tipoApuracao));
		consulta.concatenar(" AND periodico.evento = :evento ");
		consulta.adicionarParametro("evento", evento);
		// The CPF narrows the result only when it is given; null or empty covers every CPF of the
		// event.
		if (cpf != null && !cpf.isEmpty()) {
			consulta.concatenar(" AND periodico.cpf = :cpf ");
			consulta.adicionarParametro("cpf", cpf);
		}
		return conexao.buscar(consulta);
	}

	public String buscarCpfPorMatricula(Integer matricula, Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(String.class);
		consulta.concatenar(" SELECT pessoaFisica.cpf FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("matricula", matricula);
		// Uses the entity code passed in, not the field. Returns null when no registration has
		// that matricula, and the first one found when several do.
		return conexao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * The termination record (S-2299/S-2399) generated for the matricula in the monthly period.
	 */
	public SrhEsocialPeriodicoModel buscarRegistroPeriodicoDeRescisao(Integer mes, Integer ano, Integer matricula) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhEsocialPeriodicoModel.class);
		consulta.concatenar(" SELECT periodico FROM SrhEsocialPeriodicoModel periodico ");
		consulta.concatenar(" JOIN periodico.eventoPeriodico eventoPeriodico ");
		consulta.concatenar(" JOIN eventoPeriodico.periodoApuracao periodoApuracao ");
		// Always the monthly period, whatever the caller needs.
		consulta.concatenar(filtroPeriodoApuracao(consulta, mes, ano, EsocialApuracaoType.MENSAL));
		consulta.concatenar(" AND periodico.evento IN (:eventosRescisao) ");
		consulta.concatenar(" AND periodico.matricula = :matricula ");
		consulta.adicionarParametro("eventosRescisao", EVENTOS_RESCISAO);
		consulta.adicionarParametro("matricula", matricula);
		// No ORDER BY, so when several termination records match, which one is returned is not
		// fixed.
		return conexao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * Records of the period; each filter narrows only when given.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhEsocialPeriodicoModel> buscarRegistrosPeriodicos(Integer mes, Integer ano, String cpf, Integer matricula, EsocialApuracaoType tipoApuracao, EsocialEventosPeriodicosType evento, EsocialPeriodicoEnvioStatus status) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhEsocialPeriodicoModel.class);
		consulta.concatenar(" SELECT periodico FROM SrhEsocialPeriodicoModel periodico ");
		consulta.concatenar(" JOIN periodico.eventoPeriodico eventoPeriodico ");
		consulta.concatenar(" JOIN eventoPeriodico.periodoApuracao periodoApuracao ");
		consulta.concatenar(filtroPeriodoApuracao(consulta, mes, ano, tipoApuracao));
		if (cpf != null && !cpf.isEmpty()) {
			consulta.concatenar(" AND periodico.cpf = :cpf ");
			consulta.adicionarParametro("cpf", cpf);
		}
		if (matricula != null) {
			consulta.concatenar(" AND periodico.matricula = :matricula ");
			consulta.adicionarParametro("matricula", matricula);
		}
		if (evento != null) {
			consulta.concatenar(" AND periodico.evento = :evento ");
			consulta.adicionarParametro("evento", evento);
		}
		if (status != null) {
			consulta.concatenar(" AND periodico.status = :status ");
			consulta.adicionarParametro("status", status);
		}
		// Ordered by event and then by CPF.
		consulta.concatenar(" ORDER BY periodico.evento, periodico.cpf ");
		return conexao.buscar(consulta);
	}

	/**
	 * WHERE part over the alias periodoApuracao; its parameters go into the given query.
	 */
	private String filtroPeriodoApuracao(ConsultaComParametros consulta, Integer mes, Integer ano, EsocialApuracaoType tipoApuracao) {
		StringBuilder filtro = new StringBuilder();
		// The outer query must use the alias periodoApuracao for the period.
		filtro.append(" WHERE periodoApuracao.entidade.codEntidade = :codEntidade ");
		filtro.append(" AND periodoApuracao.mes = :mes ");
		filtro.append(" AND periodoApuracao.ano = :ano ");
		// Cancelled periods are left out here, which is how every query of this class skips them.
		filtro.append(" AND periodoApuracao.dataCancelamento IS NULL ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("mes", mes);
		consulta.adicionarParametro("ano", ano);
		// A null type adds no condition, so both apuration types match.
		if (tipoApuracao != null) {
			filtro.append(" AND periodoApuracao.tipoApuracao = :tipoApuracao ");
			consulta.adicionarParametro("tipoApuracao", tipoApuracao);
		}
		return filtro.toString();
	}
}
