package es.solbetra.business.calculo.bean;

import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Beneficiários de pensão alimentícia por código da pessoa física do responsável pelo pagamento
 * (o servidor que tem o desconto).
 */
public class BeneficiariosCalc extends MapaDeListas<Integer, SrhBeneficiarioPensaoAlimenticiaModel> {

	public BeneficiariosCalc() {
		super();
	}

	public BeneficiariosCalc(Map<Integer, List<SrhBeneficiarioPensaoAlimenticiaModel>> elementos) {
		super(elementos);
	}

	/**
	 * Beneficiários da pessoa na ordem da sequência (a ordem em que foram cadastrados): o primeiro
	 * da lista é a sequência 1.
	 */
	public List<SrhBeneficiarioPensaoAlimenticiaModel> getBeneficiariosEmSequencia(Integer codPessoa) {
		// Sorts a copy, so the stored list keeps its order. Sorting is by idBenefPensaoAlimenticia
		// ascending, with null ids last. An unknown codPessoa gives an empty list.
		List<SrhBeneficiarioPensaoAlimenticiaModel> beneficiarios = getElementos().get(codPessoa);
		if (beneficiarios == null) {
			return new ArrayList<SrhBeneficiarioPensaoAlimenticiaModel>();
		}
		List<SrhBeneficiarioPensaoAlimenticiaModel> emSequencia = new ArrayList<SrhBeneficiarioPensaoAlimenticiaModel>(beneficiarios);
		emSequencia.sort(Comparator.comparing(SrhBeneficiarioPensaoAlimenticiaModel::getIdBenefPensaoAlimenticia, Comparator.nullsLast(Comparator.naturalOrder())));
		return emSequencia;
	}
}
