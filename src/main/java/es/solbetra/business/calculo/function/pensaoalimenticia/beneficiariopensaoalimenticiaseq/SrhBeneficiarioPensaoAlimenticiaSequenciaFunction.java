/*
 * Picks the pension beneficiary at the position given by the required SEQUENCIA parameter, for the
 * person behind a matrícula. It reads the contexto's ordered list and returns the model, or null
 * when no beneficiary sits at that position.
 */
package es.solbetra.business.calculo.function.pensaoalimenticia.beneficiariopensaoalimenticiaseq;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import java.util.List;

public class SrhBeneficiarioPensaoAlimenticiaSequenciaFunction extends SrhAbstractFunction {

	private static final String NOME_FUNCTION = "Beneficiário Pensão Alimentícia Sequência";

	private Parametros parametros;
	private MatriculaCalc matricula;

	public SrhBeneficiarioPensaoAlimenticiaSequenciaFunction(Contexto contexto, Parametros parametros, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matricula = matricula;
	}

	@Override
	public SrhBeneficiarioPensaoAlimenticiaModel calcular() {
		// o beneficiário de pensão da pessoa na sequência informada (1 é o primeiro); null quando não há
		Integer sequencia = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.SEQUENCIA).getAsInteger();
		// The list is keyed by the physical person's code, so every matrícula of that person gets
		// the same beneficiaries.
		List<SrhBeneficiarioPensaoAlimenticiaModel> beneficiarios = getContexto().getBeneficiarios()
				.getBeneficiariosEmSequencia(matricula.getPessoaPublica().getPessoaFisica().getCodPessoa());
		// A position below 1 or past the end of the list, such as 3 with two beneficiaries, is
		// logged and yields null instead of an index error.
		if (sequencia < 1 || sequencia > beneficiarios.size()) {
			rc.append("Sem beneficiário de pensão na sequência " + sequencia);
			return null;
		}
		// Sequence 1 maps to index 0.
		SrhBeneficiarioPensaoAlimenticiaModel beneficiario = beneficiarios.get(sequencia - 1);
		rc.append("Beneficiário " + sequencia + ": " + beneficiario.getPessoa().getNome());
		return beneficiario;
	}
}
