/*
 * Handles the length-of-service bonus (ATS) verbas listed in the context. It sums their value over
 * the effective registrations of a combination, each computed with only that registration, and it
 * filters those verbas out of a verba list. Both methods read the ATS verba numbers afresh from
 * numerosVerbasAts on each call.
 */
package es.solbetra.business.calculo.function;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhVerbaModel;

import java.math.BigDecimal;
import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;
import es.solbetra.business.calculo.function.service.CalculaVerba;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.business.calculo.vo.VerbaAdicionalTempoServico;

public class CalcularValorAdicionalTempoServico {
	private Contexto contexto;

	public CalcularValorAdicionalTempoServico(Contexto contexto) {
		this.contexto = contexto;
	}

	public BigDecimal calcularValorAdicionalTempoServico(List<MatriculaCalc> matriculas, ResumoCalculo rc) {
		// Valor do adicional por tempo de serviço dos efetivos da combinação (verbas cuja fórmula é
		// só VlAts), calculado em cada efetivo; efetivo em licença sem vencimento a competência
		// inteira não entra.
		BigDecimal total = BigDecimal.ZERO;
		List<Integer> verbasAts = numerosVerbasAts();
		// With no registrations or no ATS verbas configured, the sum is zero.
		if (matriculas == null || verbasAts.isEmpty()) {
			return total;
		}
		for (MatriculaCalc matricula : matriculas) {
			// Boolean.TRUE.equals treats a null answer as not on leave, so that registration is
			// still included.
			if (!matricula.isEfetivo() || Boolean.TRUE.equals(contexto.getAfastamentos().isTodosDiasDaCompetenciaSaoLicencaSemVencimento(
					matricula.getPessoaPublica().getIdPessoaPublica(), contexto.getCompetenciaCalculo()))) {
				continue;
			}
			List<MatriculaCalc> lista = Arrays.asList(matricula);
			for (SrhVerbaModel verba : matricula.getVerbasPessoaPublica()) {
				// A verba is skipped when it is not ATS, is not an advantage, or is bound to a
				// calculation type other than the context's. A null type matches every type.
				if (!verbasAts.contains(verba.getNrVerba()) || !verba.isVantagem()
						|| (verba.getTpCalculo() != null && !verba.getTpCalculo().equals(contexto.getTpCalculo()))) {
					continue;
				}
				// Each verba gets its own CalculaVerba, starting at the trace's indentation base
				// or at 0 without a trace. The single-registration list is passed as both
				// registration arguments.
				CalculaVerba calculaVerba = new CalculaVerba(rc == null ? 0 : rc.getRecuoBase());
				VerbaCalculada calculada = calculaVerba.calcularVerba(verba, contexto, lista, lista);
				// A null result or value adds nothing. When a trace is given, it receives the
				// verba's own trace and a line with the registration, verba number and value.
				if (calculada != null && calculada.getValor() != null) {
					if (rc != null) {
						rc.append(calculaVerba.getRc());
						rc.append("ATS efetivo " + matricula.getPessoaPublica().getMatricula() + " [" + verba.getNrVerba() + "]: " + calculada.getValor());
					}
					total = total.add(calculada.getValor());
				}
			}
		}
		return total;
	}

	public List<SrhVerbaModel> removerVerbasAdicionalTempoServico(List<SrhVerbaModel> verbas) {
		// As verbas de ATS saem da lista (o ATS dos efetivos é somado à parte).
		List<Integer> verbasAts = numerosVerbasAts();
		List<SrhVerbaModel> resultado = new ArrayList<SrhVerbaModel>();
		// Null input yields an empty list, and a non-null input list is left unchanged.
		if (verbas == null) {
			return resultado;
		}
		for (SrhVerbaModel verba : verbas) {
			if (!verbasAts.contains(verba.getNrVerba())) {
				resultado.add(verba);
			}
		}
		return resultado;
	}

	private List<Integer> numerosVerbasAts() {
		List<Integer> numeros = new ArrayList<Integer>();
		// An absent ATS list in the context gives an empty list of numbers.
		if (contexto.getListVerbasAdicionalTempoServico() != null) {
			for (VerbaAdicionalTempoServico verba : contexto.getListVerbasAdicionalTempoServico()) {
				numeros.add(verba.getNrVerba());
			}
		}
		return numeros;
	}
}
