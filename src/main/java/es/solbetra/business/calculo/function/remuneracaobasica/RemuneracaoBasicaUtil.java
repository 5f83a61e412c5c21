/*
 * Static helpers that build a matrícula's basic pay in up to three stages chosen by
 * TpRemuneracaoBasicaType. INTEGRALCHC gives the full monthly value, INTEGRALCHM also adjusts it
 * to the matrícula's own workload, and any other type further prorates it by days. The full value
 * comes from the retirement or pension history, the beneficiary value or the salary level in force
 * on the competence's last day. The context's projected adjustment percentage is applied on top,
 * and each adjusting step writes its arithmetic to the ResumoCalculo.
 */
package es.solbetra.business.calculo.function.remuneracaobasica;

import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoriaHistorioValorModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaValorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Remuneração básica da matrícula: o valor do nível salarial vigente (ou o provento do aposentado,
 * a pensão do pensionista e o valor do beneficiário), ajustado à carga horária da matrícula e, na
 * forma proporcional, aos dias de remuneração básica do mês.
 */
public final class RemuneracaoBasicaUtil {

	private static final BigDecimal CEM = new BigDecimal("100");

	private RemuneracaoBasicaUtil() {
	}

	public static BigDecimal calcular(Contexto contexto, MatriculaCalc matricula, TpRemuneracaoBasicaType tipo, ResumoCalculo rc) {
		SrhCompetenciaModel competencia = contexto.getCompetenciaCalculo();
		BigDecimal valor = valorIntegral(contexto, matricula, competencia);
		rc.append("Valor integral da matrícula " + matricula.getPessoaPublica().getMatricula() + ": " + valor);
		// INTEGRALCHC stops before any workload or day adjustment, and INTEGRALCHM stops right
		// after the workload adjustment.
		if (TpRemuneracaoBasicaType.INTEGRALCHC.equals(tipo)) {
			return valor;
		}
		valor = ajustarCargaHorariaMatricula(contexto, matricula, valor, rc);
		if (TpRemuneracaoBasicaType.INTEGRALCHM.equals(tipo)) {
			return valor;
		}
		int diasMes = DiasCompetencia.diasDoMes(contexto, competencia);
		// Worked days minus vacation days, floored at zero so vacation never makes the prorated
		// value negative.
		int dias = Math.max(0, DiasCompetencia.diasTrabalhados(contexto, matricula, competencia, true)
				- DiasCompetencia.diasFerias(contexto, matricula, competencia, null, true));
		// A full month, or more days than the month has, returns the value unprorated. Example:
		// 3000 in a 30-day month with 20 days gives 3000 / 30 x 20 = 2000.
		if (dias >= diasMes) {
			return valor;
		}
		BigDecimal proporcional = Matematica.multiplicar(Matematica.dividir(valor, new BigDecimal(diasMes)), new BigDecimal(dias));
		rc.append(valor + " / " + diasMes + " x " + dias + " dias = " + proporcional);
		return proporcional;
	}

	/**
	 * Valor do mês sem proporcionalidade e na carga horária do cargo.
	 */
	public static BigDecimal valorIntegral(Contexto contexto, MatriculaCalc matricula, SrhCompetenciaModel competencia) {
		SrhPessoaPublicaModel pessoaPublica = matricula.getPessoaPublica();
		// The last day of the competence, set to 23:59, is the reference date, so entries dated
		// earlier that day still count.
		Date data = TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia());
		BigDecimal valor;
		// Order matters: aposentado is tested before pensionista and beneficiario, so a record
		// matching more than one uses the first match.
		if (pessoaPublica.isAposentado()) {
			valor = valorAposentado(pessoaPublica.getAsAposentado(), data);
		} else if (pessoaPublica.isPensionista()) {
			valor = valorPensionista(pessoaPublica.getAsPensionista(), data);
		} else if (pessoaPublica.isBeneficiario()) {
			valor = pessoaPublica.getAsBeneficiario().getValor();
		} else {
			SrhNivelSalarialModel nivel = nivelSalarial(contexto, pessoaPublica, data);
			valor = nivel == null ? null : nivel.getValor(data);
		}
		// A missing level or value yields zero, and the adjustment step is skipped.
		if (valor == null) {
			return BigDecimal.ZERO;
		}
		BigDecimal reajuste = contexto.getPercentualReajusteProjecaoSalarial();
		// The context percentage must not be null. Example: 2000 with 5 gives 2000 + 2000 x 5 /
		// 100 = 2100.
		if (reajuste.compareTo(BigDecimal.ZERO) != 0) {
			valor = valor.add(Matematica.multiplicar(valor, Matematica.dividir(reajuste, CEM)));
		}
		return valor;
	}

	/**
	 * Nível salarial da matrícula vigente na data: o dos níveis carregados para o cálculo ou, sem
	 * eles, o do cadastro da matrícula.
	 */
	public static SrhNivelSalarialModel nivelSalarial(Contexto contexto, SrhPessoaPublicaModel pessoaPublica, Date data) {
		// Levels preloaded in the context, keyed by pessoa pública id, take priority over the
		// matrícula's own record.
		List<SrhServidorNivelSalarialModel> niveis = contexto.getServidoresNiveisSalariais().getElementos().get(pessoaPublica.getIdPessoaPublica());
		if (niveis != null && !niveis.isEmpty()) {
			SrhServidorNivelSalarialModel vigente = null;
			for (SrhServidorNivelSalarialModel nivel : niveis) {
				// Entries without a change date, or dated after the reference date, are ignored.
				// Among the rest the latest change date wins, and on a tie the first one found
				// stays.
				if (nivel.getDtAlteracao() == null || nivel.getDtAlteracao().after(data)) {
					continue;
				}
				if (vigente == null || nivel.getDtAlteracao().after(vigente.getDtAlteracao())) {
					vigente = nivel;
				}
			}
			if (vigente != null) {
				return vigente.getNivelSalarial();
			}
		}
		// Also reached when preloaded levels exist but none is in force at the date.
		return pessoaPublica.getNivelSalarial(data);
	}

	/**
	 * Com carga horária própria diferente da do cargo, o valor do nível (fixado para a carga do
	 * cargo) é proporcional à carga da matrícula.
	 */
	public static BigDecimal ajustarCargaHorariaMatricula(Contexto contexto, MatriculaCalc matricula, BigDecimal valor, ResumoCalculo rc) {
		// Only a matrícula with its own workload set is adjusted.
		if (matricula.getPessoaPublica().getCargaHoraria() == null) {
			return valor;
		}
		BigDecimal cargaMatricula = DiasCompetencia.cargaHorariaMensalMatricula(contexto, matricula);
		BigDecimal cargaCargo = DiasCompetencia.cargaHorariaMensalCargo(contexto, matricula);
		// Non-positive or equal workloads leave the value unchanged, which also keeps the division
		// below from dividing by zero. Example: 4000 for a 200h cargo with a 150h matrícula gives
		// 4000 / 200 x 150 = 3000.
		if (cargaMatricula.signum() <= 0 || cargaCargo.signum() <= 0 || cargaMatricula.compareTo(cargaCargo) == 0) {
			return valor;
		}
		BigDecimal ajustado = Matematica.multiplicar(Matematica.dividir(valor, cargaCargo), cargaMatricula);
		rc.append(valor + " / " + cargaCargo + "h do cargo x " + cargaMatricula + "h da matrícula = " + ajustado);
		return ajustado;
	}

	/**
	 * Valor do nível inicial do cargo da matrícula na competência.
	 */
	public static BigDecimal valorNivelInicialCargo(Contexto contexto, MatriculaCalc matricula) {
		SrhCargoModel cargo = DiasCompetencia.cargo(contexto, matricula);
		// A missing cargo, initial level or level value yields zero rather than null.
		if (cargo == null || cargo.getNivelSalarialInicial() == null) {
			return BigDecimal.ZERO;
		}
		BigDecimal valor = cargo.getNivelSalarialInicial().getValor(TreatDate.ajustaHoraPara23e59(contexto.getCompetenciaCalculo().getUltimoDia()));
		return valor == null ? BigDecimal.ZERO : valor;
	}

	private static BigDecimal valorAposentado(SrhAposentadoModel aposentado, Date data) {
		SrhAposentadoriaHistorioValorModel vigente = null;
		if (aposentado.getValores() != null) {
			for (SrhAposentadoriaHistorioValorModel valor : aposentado.getValores()) {
				// Keeps the latest vigência not after the date. With none, the retiree's base
				// value is used.
				if (valor.getDtVigencia() != null && !valor.getDtVigencia().after(data)
						&& (vigente == null || valor.getDtVigencia().after(vigente.getDtVigencia()))) {
					vigente = valor;
				}
			}
		}
		return vigente != null ? vigente.getValor() : aposentado.getValor();
	}

	private static BigDecimal valorPensionista(SrhPensionistaModel pensionista, Date data) {
		SrhPensionistaValorModel vigente = null;
		if (pensionista.getValores() != null) {
			for (SrhPensionistaValorModel valor : pensionista.getValores()) {
				// Same rule as for retirees, falling back to VlPensao.
				if (valor.getDtVigencia() != null && !valor.getDtVigencia().after(data)
						&& (vigente == null || valor.getDtVigencia().after(vigente.getDtVigencia()))) {
					vigente = valor;
				}
			}
		}
		return vigente != null ? vigente.getValor() : pensionista.getVlPensao();
	}
}
