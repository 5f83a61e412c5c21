package es.solbetra.controlador.relatorio.beneficiariopensaoalimenticia;

import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;

public class BeneficiarioPensaoAlimenticiaArquivoPDF {
	public BeneficiarioPensaoAlimenticiaArquivoPDF(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Arquivo gerarArquivo(BeneficiarioPensaoAlimenticiaFiltroModelView beneficiarioPensaoAlimenticiaFiltroModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
