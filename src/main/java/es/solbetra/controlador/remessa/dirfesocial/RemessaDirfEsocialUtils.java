package es.solbetra.controlador.remessa.dirfesocial;

import es.brucutu.model.Periodo;
import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.TreatDate;
import es.solbetra.controlador.remessa.dirfesocial.dto.DadosItemCalculoDTO;
import es.solbetra.model.SrhComprovanteRendimentoLancamentoRraModel;
import es.solbetra.model.SrhSolicitacaoRPCModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpGrupoVerbaRescisaoType;
import es.solbetra.types.tipocodigo.TpCodigoDirfType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Regras da remessa DIRF/EFD-Reinf da folha: agrupamentos dos itens de cálculo, código de receita,
 * classificação da pessoa (ativo, aposentado, pensionista), previdência complementar, natureza do
 * rendimento e moléstia grave.
 */
public class RemessaDirfEsocialUtils {

	/**
	 * Revenue codes are compared as strings with leading zeros, so 561 without the zero never
	 * matches.
	 */
	public static final String CODIGO_RECEITA_TRABALHO_ASSALARIADO = "0561";
	public static final String CODIGO_RECEITA_APOSENTADORIA_PENSAO = "3533";
	public static final String CODIGO_RECEITA_TRABALHO_SEM_VINCULO = "0588";

	private RemessaDirfEsocialUtils() {
	}

	/**
	 * Valor monetário (ex.: 1.234,56); nulo vale zero.
	 */
	public static String formatarValor(BigDecimal bigDecimal) {
		return TrataNumero.formatMoney(bigDecimal == null ? 0D : bigDecimal.doubleValue());
	}

	/**
	 * Null and texts of up to 60 characters come back unchanged. A 75-character text keeps its
	 * first 60.
	 */
	public static String truncaString60(String texto) {
		if (texto == null || texto.length() <= 60) {
			return texto;
		}
		return texto.substring(0, 60);
	}

	/**
	 * Itens agrupados pelo CPF (só dígitos), na ordem em que chegam; itens sem CPF ficam de fora.
	 */
	public static Map<String, List<DadosItemCalculoDTO>> mountMapPorCpf(List<DadosItemCalculoDTO> itens) {
		Map<String, List<DadosItemCalculoDTO>> porCpf = new LinkedHashMap<String, List<DadosItemCalculoDTO>>();
		for (DadosItemCalculoDTO item : itens) {
			// The key is the digit-only CPF, so a formatted and an unformatted CPF with the same
			// digits share one group. A CPF with no digits is skipped.
			if (item.getCpf() == null || TrataNumero.soNumero(item.getCpf()).isEmpty()) {
				continue;
			}
			porCpf.computeIfAbsent(TrataNumero.soNumero(item.getCpf()), c -> new ArrayList<DadosItemCalculoDTO>()).add(item);
		}
		return porCpf;
	}

	/**
	 * Código de receita do IR retido: 3533 para proventos de aposentadoria e pensão, 0588 para
	 * contribuinte individual (categorias eSocial do grupo 7) e 0561 para o trabalho assalariado.
	 */
	public static String obterCodigoReceitaImpostoRenda(String codigoCategoria, TipoPessoaPublicaType tipoPessoaPublicaType) {
		// Person type wins over category: an APOSENTADO whose category starts with 7 still gets
		// 3533.
		if (TipoPessoaPublicaType.APOSENTADO.equals(tipoPessoaPublicaType) || TipoPessoaPublicaType.PENSIONISTA.equals(tipoPessoaPublicaType)) {
			return CODIGO_RECEITA_APOSENTADORIA_PENSAO;
		}
		// The category is trimmed first, so " 701" counts as group 7. A null category falls
		// through to 0561.
		if (codigoCategoria != null && codigoCategoria.trim().startsWith("7")) {
			return CODIGO_RECEITA_TRABALHO_SEM_VINCULO;
		}
		return CODIGO_RECEITA_TRABALHO_ASSALARIADO;
	}

	/**
	 * Tipo de cálculo para a DIRF: as verbas de 13º da rescisão contam como 13º (2ª parcela); os
	 * demais itens ficam com o tipo do cálculo.
	 */
	public static TpCalculoType defineTipoCalculo(SrhItemCalculoModel srhItemCalculoModel) {
		// The item's calculation must be non-null. The verba is read only for RESCISAO and
		// RESCISAO_COMPLEMENTAR.
		TpCalculoType tpCalculo = srhItemCalculoModel.getCalculo().getTpCalculo();
		boolean rescisao = TpCalculoType.RESCISAO.equals(tpCalculo) || TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo);
		if (rescisao && TpGrupoVerbaRescisaoType.DECIMO.equals(srhItemCalculoModel.getVerba().getTpGrupoVerbaRescisao())) {
			return TpCalculoType.DECIMO_2A_PARCELA;
		}
		return tpCalculo;
	}

	/**
	 * A rescisão 13th counts here only after defineTipoCalculo has turned it into
	 * DECIMO_2A_PARCELA.
	 */
	public static boolean ehDecimoTerceiro(TpCalculoType tpCalculo) {
		return TpCalculoType.DECIMO_1A_PARCELA.equals(tpCalculo) || TpCalculoType.DECIMO_2A_PARCELA.equals(tpCalculo)
				|| TpCalculoType.DECIMO_2A_PARCELA_COMP.equals(tpCalculo);
	}

	public static boolean isContemSolicitcaoRpc(SrhItemCalculoModel srhItemCalculoModel) {
		// The calculation and its pessoa pública must be non-null. A null or empty request list
		// means no RPC request.
		List<SrhSolicitacaoRPCModel> solicitacoes = srhItemCalculoModel.getCalculo().getPessoaPublica().getListSolicitacaoRPC();
		return solicitacoes != null && !solicitacoes.isEmpty();
	}

	/**
	 * Ativo no ano: tem item do ano de pessoa que não é aposentado nem pensionista (as diárias pagas
	 * pela contabilidade, sem tipo de pessoa, contam como ativo).
	 */
	public static boolean ehAtivo(List<DadosItemCalculoDTO> itens, Integer anoCalendario) {
		for (DadosItemCalculoDTO item : itens) {
			// The year filter applies only when both years are known. An item without a year
			// counts for any year, and a null anoCalendario checks every item.
			if (anoCalendario != null && item.getNrAnoCompetencia() != null && !anoCalendario.equals(item.getNrAnoCompetencia())) {
				continue;
			}
			if (!TipoPessoaPublicaType.APOSENTADO.equals(item.getTipoPessoaPublica()) && !TipoPessoaPublicaType.PENSIONISTA.equals(item.getTipoPessoaPublica())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * These checks are independent, so one person can be ativo, aposentado and pensionista at
	 * once.
	 */
	public static boolean aposentado(List<DadosItemCalculoDTO> itens) {
		return possuiTipo(itens, TipoPessoaPublicaType.APOSENTADO);
	}

	public static boolean pensionista(List<DadosItemCalculoDTO> itens) {
		return possuiTipo(itens, TipoPessoaPublicaType.PENSIONISTA);
	}

	private static boolean possuiTipo(List<DadosItemCalculoDTO> itens, TipoPessoaPublicaType tipo) {
		for (DadosItemCalculoDTO item : itens) {
			if (tipo.equals(item.getTipoPessoaPublica())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * "S" quando algum item da pessoa identifica a previdência complementar, senão "N".
	 */
	public static String obterIndicadorIdentificacaoPrevidenciaComplementar(List<DadosItemCalculoDTO> itens) {
		for (DadosItemCalculoDTO item : itens) {
			// The check is case-insensitive, so "s" also counts. Null or any other value leaves
			// the result "N".
			if ("S".equalsIgnoreCase(item.getIndicadorIdentificacaoPrevidenciaComplementar())) {
				return "S";
			}
		}
		return "N";
	}

	/**
	 * "S" quando a pessoa tem solicitação de previdência complementar a partir do início do RPC da
	 * entidade (sem início informado, qualquer solicitação vale), senão "N".
	 */
	public static String obterIndicadorIdentificacaoPrevidenciaComplementar(List<SrhSolicitacaoRPCModel> solicitacoes, Date dtInicioRPC) {
		if (solicitacoes == null) {
			return "N";
		}
		for (SrhSolicitacaoRPCModel solicitacao : solicitacoes) {
			// Both dates are set to midnight, so a request on the RPC start day counts whatever
			// its hour. A request without a date counts only when dtInicioRPC is null.
			if (dtInicioRPC == null || (solicitacao.getData() != null && !TreatDate.ajustaHoraParaZeroHoras(solicitacao.getData()).before(TreatDate.ajustaHoraParaZeroHoras(dtInicioRPC)))) {
				return "S";
			}
		}
		return "N";
	}

	/**
	 * Naturezas de rendimento da pessoa, sem repetição, pelo código de receita e pelas diárias.
	 */
	public static List<String> montarListaNaturezaRendimento(List<DadosItemCalculoDTO> itens) {
		List<String> naturezas = new ArrayList<String>();
		for (DadosItemCalculoDTO item : itens) {
			String natureza;
			// RIDAC counts as diárias only without an eSocial revenue code; with a code, the code
			// decides. Any other or null code counts as assalariado.
			if (TpCodigoDirfType.RIDAC.equals(item.getTpCodigoDirf()) && item.getEsocialCodigoReceitaIR() == null) {
				natureza = "Diárias e ajudas de custo";
			} else if (CODIGO_RECEITA_APOSENTADORIA_PENSAO.equals(item.getEsocialCodigoReceitaIR())) {
				natureza = "Proventos de aposentadoria, reserva, reforma ou pensão";
			} else if (CODIGO_RECEITA_TRABALHO_SEM_VINCULO.equals(item.getEsocialCodigoReceitaIR())) {
				natureza = "Rendimentos do trabalho sem vínculo empregatício";
			} else {
				natureza = "Rendimentos do trabalho assalariado";
			}
			// Keeps the order of first occurrence and drops repeats.
			if (!naturezas.contains(natureza)) {
				naturezas.add(natureza);
			}
		}
		return naturezas;
	}

	public static Map<Integer, TipoPessoaPublicaType> montarMapMatriculaPorTipoPessoaPublica(List<DadosItemCalculoDTO> itens) {
		Map<Integer, TipoPessoaPublicaType> porMatricula = new LinkedHashMap<Integer, TipoPessoaPublicaType>();
		for (DadosItemCalculoDTO item : itens) {
			if (item.getMatricula() != null && item.getTipoPessoaPublica() != null) {
				// For the same matrícula a later item overwrites an earlier one, so the last
				// item's type wins. Items without matrícula or type are left out.
				porMatricula.put(item.getMatricula(), item.getTipoPessoaPublica());
			}
		}
		return porMatricula;
	}

	public static Map<TpCodigoDirfType, List<DadosItemCalculoDTO>> mountValoresMensaisPorTpCodigoDirf(List<DadosItemCalculoDTO> itens) {
		// EnumMap iterates in TpCodigoDirfType declaration order, not item order. Items without a
		// code are dropped.
		Map<TpCodigoDirfType, List<DadosItemCalculoDTO>> porCodigo = new EnumMap<TpCodigoDirfType, List<DadosItemCalculoDTO>>(TpCodigoDirfType.class);
		for (DadosItemCalculoDTO item : itens) {
			if (item.getTpCodigoDirf() != null) {
				porCodigo.computeIfAbsent(item.getTpCodigoDirf(), c -> new ArrayList<DadosItemCalculoDTO>()).add(item);
			}
		}
		return porCodigo;
	}

	public static Periodo recuperarPeriodoAnoCalendario(Integer anoCalendario) {
		// From 1 January at 00:00 to 31 December at 23:59 of the given year.
		return new Periodo(TreatDate.getDate(1, 1, anoCalendario), TreatDate.ajustaHoraPara23e59(TreatDate.getDate(31, 12, anoCalendario)));
	}

	/**
	 * Período da moléstia grave da pessoa (o do primeiro item que tem data de início; sem fim, é
	 * aberto) ou null.
	 */
	public static Periodo recuperarPeriodoMolestia(List<DadosItemCalculoDTO> itens) {
		for (DadosItemCalculoDTO item : itens) {
			// Only the first item with a start date is used, and later items with other periods
			// are ignored.
			if (item.getDataIniMolestia() != null) {
				return new Periodo(item.getDataIniMolestia(), item.getDataFimMolestia());
			}
		}
		return null;
	}

	/**
	 * Mais de uma matrícula e ao menos uma de aposentado junto de outra que não é de aposentado.
	 */
	public static boolean possuiCombinacaoComAposentado(Map<Integer, TipoPessoaPublicaType> matriculas) {
		// Example: matrículas APOSENTADO and PENSIONISTA give true, but two APOSENTADO give false,
		// since the count of 2 equals the size of 2.
		return matriculas.size() > 1 && contar(matriculas, TipoPessoaPublicaType.APOSENTADO) > 0
				&& contar(matriculas, TipoPessoaPublicaType.APOSENTADO) < matriculas.size();
	}

	public static boolean possuiCombinacaoAposentadoAposentado(Map<Integer, TipoPessoaPublicaType> matriculas) {
		// Counts matrículas, not items, because the map holds one type per matrícula.
		return contar(matriculas, TipoPessoaPublicaType.APOSENTADO) > 1;
	}

	public static boolean possuiCombinacaoPensionistaAposentado(Map<Integer, TipoPessoaPublicaType> matriculas) {
		return contar(matriculas, TipoPessoaPublicaType.APOSENTADO) > 0 && contar(matriculas, TipoPessoaPublicaType.PENSIONISTA) > 0;
	}

	private static int contar(Map<Integer, TipoPessoaPublicaType> matriculas, TipoPessoaPublicaType tipo) {
		int quantidade = 0;
		for (TipoPessoaPublicaType tipoMatricula : matriculas.values()) {
			if (tipo.equals(tipoMatricula)) {
				quantidade++;
			}
		}
		return quantidade;
	}

	/**
	 * Aposentado ou pensionista com moléstia grave cujo período alcança o ano-calendário.
	 */
	public static boolean isDeveInformarDataInicioMolestiaGrave(DadosItemCalculoDTO dadosItemCalculoDTO, Periodo periodoAnoCalendario) {
		// Without a start date the result is false, even when an end date exists.
		if (dadosItemCalculoDTO.getDataIniMolestia() == null) {
			return false;
		}
		if (!TipoPessoaPublicaType.APOSENTADO.equals(dadosItemCalculoDTO.getTipoPessoaPublica())
				&& !TipoPessoaPublicaType.PENSIONISTA.equals(dadosItemCalculoDTO.getTipoPessoaPublica())) {
			return false;
		}
		// A moléstia that ended before the calendar year gives false.
		return new Periodo(dadosItemCalculoDTO.getDataIniMolestia(), dadosItemCalculoDTO.getDataFimMolestia()).intersectaCom(periodoAnoCalendario);
	}

	/**
	 * Naturezas do rendimento para o comprovante, separadas por vírgula, com "Rendimentos recebidos
	 * acumuladamente" quando há lançamentos de RRA; até 60 caracteres.
	 */
	public static String descricaoNaturezaRendimento(List<String> listaNaturezaRendimento, List<SrhComprovanteRendimentoLancamentoRraModel> lancamentosRra) {
		List<String> naturezas = new ArrayList<String>();
		if (listaNaturezaRendimento != null) {
			naturezas.addAll(listaNaturezaRendimento);
		}
		// The RRA nature always comes last, after the listed natures.
		if (lancamentosRra != null && !lancamentosRra.isEmpty()) {
			naturezas.add("Rendimentos recebidos acumuladamente");
		}
		// Returns null rather than an empty string when there is nothing. The joined text is cut
		// at 60 characters, even mid-word.
		return naturezas.isEmpty() ? null : truncaString60(String.join(", ", naturezas));
	}
}
