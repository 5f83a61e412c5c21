package es.solbetra.business.relatorio.beneficiariopensaoalimenticiareport;

import es.solbetra.controlador.relatorio.beneficiariopensaoalimenticia.BeneficiarioPensaoAlimenticiaFiltroModelView;

public class BeneficiarioPensaoAlimenticiaTarefa {
	public BeneficiarioPensaoAlimenticiaTarefa(BeneficiarioPensaoAlimenticiaFiltroModelView beneficiarioPensaoAlimenticiaFiltroModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
