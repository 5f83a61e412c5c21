package es.solbetra.controlador.remessa.dirfesocial.servico;

import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.solbetra.controlador.remessa.dirfesocial.RemessaDirfEsocialUtils;
import es.solbetra.controlador.remessa.dirfesocial.dto.DadosItemCalculoDTO;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialValorMensalDTO;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.tipocodigo.TpCodigoDirfType;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registro RIP65: parcela isenta dos proventos de aposentadoria e pensão de quem tem 65 anos ou
 * mais. A partir do mês em que a pessoa completa 65 anos, isenta por mês o menor entre os
 * rendimentos tributáveis (RTRT) de aposentadoria/pensão e o limite de isenção de inativos da
 * tabela do IR do mês; o 13º tem a mesma parcela quando a pessoa tem 65 anos em dezembro. Meses em
 * moléstia grave ficam de fora (são isentos pelo RIMOG). Com mais de um benefício (combinações de
 * aposentadorias/pensões) o limite vale para cada matrícula.
 */
public class RegistroRip65Servico {
	private Map<Integer, BigDecimal> valorIsencaoInativosPorMes;
	private Periodo periodoMolestia;
	private Date dataNascimento;
	private Integer anoCompetencia;
	private boolean combinacaoComAposentado;
	private boolean combinacaoPensionistaAposentado;
	/**
	 * Only montarRegistroRip65 sets this field. Until then, deduzirRip65DoRegistroRtrt returns the
	 * beneficiary unchanged.
	 */
	private RemessaDirfEsocialValorMensalDTO rip65;

	public RegistroRip65Servico(Map<Integer, BigDecimal> valorIsencaoInativosPorMes, Periodo periodoMolestia, Date dataNascimento, Integer anoCompetencia,
			boolean combinacaoComAposentado, boolean combinacaoPensionistaAposentado) {
		this.valorIsencaoInativosPorMes = valorIsencaoInativosPorMes;
		this.periodoMolestia = periodoMolestia;
		this.dataNascimento = dataNascimento;
		this.anoCompetencia = anoCompetencia;
		this.combinacaoComAposentado = combinacaoComAposentado;
		this.combinacaoPensionistaAposentado = combinacaoPensionistaAposentado;
	}

	public RemessaDirfEsocialValorMensalDTO montarRegistroRip65(java.util.List<DadosItemCalculoDTO> itensRtrt) {
		rip65 = new RemessaDirfEsocialValorMensalDTO("RIP65");
		// With combined benefits, each registration has its own limit. Otherwise every item goes
		// under key 0 and shares one limit. Items without a registration also fall under key 0.
		boolean porMatricula = combinacaoComAposentado || combinacaoPensionistaAposentado;
		// chave: matrícula (ou 0 quando o limite é único); valores: meses 1..12 e 13 (13º)
		Map<Integer, BigDecimal[]> rendimentos = new LinkedHashMap<Integer, BigDecimal[]>();
		for (DadosItemCalculoDTO item : itensRtrt) {
			if (!TipoPessoaPublicaType.APOSENTADO.equals(item.getTipoPessoaPublica()) && !TipoPessoaPublicaType.PENSIONISTA.equals(item.getTipoPessoaPublica())) {
				continue;
			}
			Integer chave = porMatricula && item.getMatricula() != null ? item.getMatricula() : 0;
			BigDecimal[] valores = rendimentos.computeIfAbsent(chave, c -> novoVetor());
			int posicao = RemessaDirfEsocialUtils.ehDecimoTerceiro(item.getTpCalculo()) ? 13 : item.getNrMesCompetencia();
			valores[posicao] = valores[posicao].add(item.getValor() == null ? BigDecimal.ZERO : item.getValor());
		}
		// Each key is capped separately and the results are summed. For example, two benefits of
		// 3000 with a limit of 2000 give 4000 exempt, but one key holding 6000 gives 2000.
		for (BigDecimal[] valores : rendimentos.values()) {
			for (int mes = 1; mes <= 12; mes++) {
				if (temDireito(mes)) {
					rip65.adicionarValorMes(mes, isento(valores[mes], mes));
				}
			}
			// The 13th uses December's entitlement and December's limit.
			if (temDireito(12)) {
				rip65.adicionarValorDecimoTerceiro(isento(valores[13], 12));
			}
		}
		return rip65;
	}

	/**
	 * Tira do RTRT do beneficiário, mês a mês e no 13º, o que foi isento no RIP65.
	 */
	public RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO deduzirRip65DoRegistroRtrt(RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO beneficiario) {
		if (rip65 == null) {
			return beneficiario;
		}
		// This must run after montarRegistroRip65, because it subtracts the values that call
		// produced.
		for (RemessaDirfEsocialValorMensalDTO registro : beneficiario.getItens()) {
			if (TpCodigoDirfType.RTRT.name().equals(registro.getIdentificadorRegistro())) {
				for (int mes = 1; mes <= 12; mes++) {
					if (rip65.getVlrMes(mes).signum() != 0) {
						registro.adicionarValorMes(mes, rip65.getVlrMes(mes).negate());
					}
				}
				registro.setVlrDecimoTerceiro(registro.getVlrDecimoTerceiro().subtract(rip65.getVlrDecimoTerceiro()));
			}
		}
		return beneficiario;
	}

	private boolean temDireito(int mes) {
		if (dataNascimento == null || anoCompetencia == null) {
			return false;
		}
		Date ultimoDiaMes = TreatDate.getUltimoDiaDoMes(mes, anoCompetencia);
		Calendar aniversario65 = TreatDate.getCalendar(dataNascimento);
		aniversario65.add(Calendar.YEAR, 65);
		// Entitlement starts in the month of the 65th birthday. A birthday on the month's last day
		// still counts, since the comparison is against 23:59.
		if (aniversario65.getTime().after(TreatDate.ajustaHoraPara23e59(ultimoDiaMes))) {
			return false;
		}
		// Months that touch the illness period get nothing here, because RIMOG already exempts
		// them.
		if (periodoMolestia != null) {
			Periodo periodoMes = new Periodo(TreatDate.getDate(1, mes, anoCompetencia), TreatDate.ajustaHoraPara23e59(ultimoDiaMes));
			if (periodoMolestia.intersectaCom(periodoMes)) {
				return false;
			}
		}
		return true;
	}

	private BigDecimal isento(BigDecimal rendimento, int mesLimite) {
		BigDecimal limite = valorIsencaoInativosPorMes == null ? null : valorIsencaoInativosPorMes.get(mesLimite);
		// With no limit for the month, or income of zero or less, nothing is exempt.
		if (limite == null || rendimento.signum() <= 0) {
			return BigDecimal.ZERO;
		}
		return rendimento.min(limite);
	}

	private static BigDecimal[] novoVetor() {
		BigDecimal[] valores = new BigDecimal[14];
		java.util.Arrays.fill(valores, BigDecimal.ZERO);
		return valores;
	}
}
