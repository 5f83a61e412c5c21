package es.solbetra.controlador.cadastro.pessoa.pessoaFisica.beneficiariopensaoalimenticia;

import java.util.List;

public class BeneficiarioPensaoAlimenticiaFormulaListagem {
	public BeneficiarioPensaoAlimenticiaFormulaListagem(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
