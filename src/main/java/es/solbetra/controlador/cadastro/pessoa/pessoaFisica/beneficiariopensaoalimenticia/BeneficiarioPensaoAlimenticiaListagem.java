package es.solbetra.controlador.cadastro.pessoa.pessoaFisica.beneficiariopensaoalimenticia;

import java.util.List;

public class BeneficiarioPensaoAlimenticiaListagem {
	private Object beneficiarios;
	private List opcoesMes;
	private Object opcoesTpLimitePagPensaoAlimenticia;

	public void setBeneficiarios(Object beneficiarios) {
		this.beneficiarios = beneficiarios;
	}

	public void setOpcoesMes(List opcoesMes) {
		this.opcoesMes = opcoesMes;
	}

	public void setOpcoesTpLimitePagPensaoAlimenticia(Object opcoesTpLimitePagPensaoAlimenticia) {
		this.opcoesTpLimitePagPensaoAlimenticia = opcoesTpLimitePagPensaoAlimenticia;
	}
}
