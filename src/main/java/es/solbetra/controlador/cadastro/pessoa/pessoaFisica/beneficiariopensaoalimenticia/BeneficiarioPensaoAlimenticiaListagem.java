/*
 * Listing screen data for pension beneficiaries: a Paginacao page of
 * BeneficiarioPensaoAlimenticiaListagemModelView rows, plus month options and OpcaoParaSelect
 * options for the payment-limit type. Each part starts null and is assigned independently by its
 * own setter.
 */
package es.solbetra.controlador.cadastro.pessoa.pessoaFisica.beneficiariopensaoalimenticia;

import es.solbetra.business.beneficiariopensao.BeneficiarioPensaoAlimenticiaListagemModelView;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public class BeneficiarioPensaoAlimenticiaListagem {
	private Paginacao<BeneficiarioPensaoAlimenticiaListagemModelView> beneficiarios;
	private List opcoesMes;
	private List<OpcaoParaSelect> opcoesTpLimitePagPensaoAlimenticia;

	public void setBeneficiarios(Paginacao<BeneficiarioPensaoAlimenticiaListagemModelView> beneficiarios) {
		this.beneficiarios = beneficiarios;
	}

	public void setOpcoesMes(List opcoesMes) {
		this.opcoesMes = opcoesMes;
	}

	public void setOpcoesTpLimitePagPensaoAlimenticia(List<OpcaoParaSelect> opcoesTpLimitePagPensaoAlimenticia) {
		this.opcoesTpLimitePagPensaoAlimenticia = opcoesTpLimitePagPensaoAlimenticia;
	}
}
