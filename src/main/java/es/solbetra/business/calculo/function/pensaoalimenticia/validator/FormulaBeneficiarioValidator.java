package es.solbetra.business.calculo.function.pensaoalimenticia.validator;

import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.types.TpCalculoType;

public class FormulaBeneficiarioValidator {
	public boolean validar(TpCalculoType tpCalculoType, SrhBeneficiarioPensaoAlimenticiaModel srhBeneficiarioPensaoAlimenticiaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
