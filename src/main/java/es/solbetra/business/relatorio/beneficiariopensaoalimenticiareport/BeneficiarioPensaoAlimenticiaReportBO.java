package es.solbetra.business.relatorio.beneficiariopensaoalimenticiareport;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;

public class BeneficiarioPensaoAlimenticiaReportBO {
	public BeneficiarioPensaoAlimenticiaReportBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object obterVerbasPensaoAlimenticia(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
