/*
 * Moves the serious-illness-exempt part of retirement or pension income from RTRT into a new RIMOG
 * record. The record list is copied, but the RTRT record inside it is changed in place, so the
 * caller's RTRT object is reduced too. Eligible amounts are first summed per month from the RTRT
 * items. Then, for each month inside the illness period, the smaller of the remaining RTRT and the
 * eligible amount is moved.
 */
package es.solbetra.controlador.remessa.dirfesocial.servico;

import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.solbetra.controlador.remessa.dirfesocial.RemessaDirfEsocialUtils;
import es.solbetra.controlador.remessa.dirfesocial.dto.DadosItemCalculoDTO;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialValorMensalDTO;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.tipocodigo.TpCodigoDirfType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Registro RIMOG: proventos de aposentadoria/pensão isentos por moléstia grave. Só quando a
 * entidade concede a isenção: nos meses do ano dentro do período da moléstia (e no 13º, se
 * dezembro estiver nele) o rendimento tributável (RTRT) de aposentadoria/pensão passa do RTRT para
 * o RIMOG. Com matrícula de ativo junto, só a parte de aposentadoria/pensão é isenta.
 */
public class RegistroRimogServico {
	/**
	 * The entity setting. Only SIM turns on any move.
	 */
	private TpSimNaoType concedeIsencao;

	public RegistroRimogServico(TpSimNaoType tpSimNaoType) {
		this.concedeIsencao = tpSimNaoType;
	}

	public List<RemessaDirfEsocialValorMensalDTO> geraRegistro(Periodo periodoMolestia, Periodo periodoAnoCalendario, List<RemessaDirfEsocialValorMensalDTO> itens,
			Integer anoCompetencia, boolean combinacaoComAposentado, List<DadosItemCalculoDTO> itensRtrt) {
		List<RemessaDirfEsocialValorMensalDTO> resultado = new ArrayList<RemessaDirfEsocialValorMensalDTO>(itens);
		// Nothing changes without the exemption, an illness period, a year or RTRT items, or when
		// the illness period does not overlap the calendar year.
		if (!TpSimNaoType.SIM.equals(concedeIsencao) || periodoMolestia == null || anoCompetencia == null || itensRtrt == null
				|| !periodoMolestia.intersectaCom(periodoAnoCalendario)) {
			return resultado;
		}
		RemessaDirfEsocialValorMensalDTO rtrt = null;
		// If there is more than one RTRT record, the last one in the list is used.
		for (RemessaDirfEsocialValorMensalDTO registro : resultado) {
			if (TpCodigoDirfType.RTRT.name().equals(registro.getIdentificadorRegistro())) {
				rtrt = registro;
			}
		}
		if (rtrt == null) {
			return resultado;
		}
		// Index 0 is unused, 1 to 12 are the months and 13 is the 13th salary, so item months must
		// fall between 1 and 12.
		BigDecimal[] elegivel = new BigDecimal[14];
		java.util.Arrays.fill(elegivel, BigDecimal.ZERO);
		for (DadosItemCalculoDTO item : itensRtrt) {
			boolean beneficio = TipoPessoaPublicaType.APOSENTADO.equals(item.getTipoPessoaPublica()) || TipoPessoaPublicaType.PENSIONISTA.equals(item.getTipoPessoaPublica());
			// For someone who also has an active-employee registration, only retirement or pension
			// items are eligible. Otherwise every RTRT item counts.
			if (combinacaoComAposentado && !beneficio) {
				continue;
			}
			int posicao = RemessaDirfEsocialUtils.ehDecimoTerceiro(item.getTpCalculo()) ? 13 : item.getNrMesCompetencia();
			elegivel[posicao] = elegivel[posicao].add(item.getValor() == null ? BigDecimal.ZERO : item.getValor());
		}

		RemessaDirfEsocialValorMensalDTO rimog = new RemessaDirfEsocialValorMensalDTO("RIMOG");
		for (int mes = 1; mes <= 12; mes++) {
			if (!mesNaMolestia(periodoMolestia, mes, anoCompetencia)) {
				continue;
			}
			// Capped by what is left of RTRT. For example, an RTRT of 5000 with 3000 eligible
			// moves 3000, leaving 2000 in RTRT.
			BigDecimal isento = rtrt.getVlrMes(mes).min(elegivel[mes]);
			if (isento.signum() > 0) {
				rimog.adicionarValorMes(mes, isento);
				rtrt.adicionarValorMes(mes, isento.negate());
			}
		}
		// The 13th salary is exempt only when December falls inside the illness period.
		if (mesNaMolestia(periodoMolestia, 12, anoCompetencia)) {
			BigDecimal isento = rtrt.getVlrDecimoTerceiro().min(elegivel[13]);
			if (isento.signum() > 0) {
				rimog.adicionarValorDecimoTerceiro(isento);
				rtrt.setVlrDecimoTerceiro(rtrt.getVlrDecimoTerceiro().subtract(isento));
			}
		}
		// The RIMOG record is added only if something was moved.
		if (!rimog.tudoZerado()) {
			resultado.add(rimog);
		}
		return resultado;
	}

	/**
	 * Covers the month from its first day to its last day at 23:59, so that an illness period
	 * ending that evening still overlaps.
	 */
	private boolean mesNaMolestia(Periodo periodoMolestia, int mes, Integer ano) {
		Periodo periodoMes = new Periodo(TreatDate.getDate(1, mes, ano), TreatDate.ajustaHoraPara23e59(TreatDate.getUltimoDiaDoMes(mes, ano)));
		return periodoMolestia.intersectaCom(periodoMes);
	}
}
