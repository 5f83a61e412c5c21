/*
 * Returns the rate percentage of the integration agent linked to the first matricula that has one.
 * It also marks the calculated item with that agent's legal-entity person.
 */
package es.solbetra.business.calculo.function.agenteintegrador;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.model.SrhAgenteIntegracaoModel;

public class SrhAliquotaAgenteIntegradorFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "AliquotaAgenteIntegrador";

	private List<MatriculaCalc> matriculas;

	public SrhAliquotaAgenteIntegradorFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Taxa (%) do agente de integração que colocou o estagiário; o agente vai como pessoa do item.
		rc.appendRecuo();
		bigDecimal = BigDecimal.ZERO;
		// The loop stops at the first matricula with an agent. Without any, the result stays zero
		// and no person is set.
		for (MatriculaCalc matricula : matriculas) {
			SrhAgenteIntegracaoModel agente = matricula.getPessoaPublica().getAgenteIntegrador();
			if (agente == null) {
				continue;
			}
			// A null aliquota on the agent counts as zero.
			bigDecimal = agente.getVlAliquota() == null ? BigDecimal.ZERO : agente.getVlAliquota();
			if (agente.getPessoaJuridica() != null && agente.getPessoaJuridica().getCodPessoa() != null) {
				// The new PessoaModel only carries the person code of the agent's legal entity.
				// When that entity or its code is missing, no person is set.
				PessoaModel pessoa = new PessoaModel();
				pessoa.setCodPessoa(agente.getPessoaJuridica().getCodPessoa());
				setPessoa(pessoa);
			}
			rc.append("Agente de integração " + agente.getNmAgenteIntegracao() + ": " + bigDecimal + "%");
			break;
		}
		setReferencia(bigDecimal.stripTrailingZeros().toPlainString());
		return bigDecimal;
	}
}
