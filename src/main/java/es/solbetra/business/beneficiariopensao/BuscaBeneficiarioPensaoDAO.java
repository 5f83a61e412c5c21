package es.solbetra.business.beneficiariopensao;

import beneficiariopensaoalimenticia.BeneficiarioPensaoAlimenticiaListagem;
import es.common.business.security.AuxSessionModel;
import es.model.sgpm.model.EntidadeModel;
import java.util.List;
import org.displaytag.util.DisplayTagPagination;

public class BuscaBeneficiarioPensaoDAO {
	public Object obterListaDeBeneficiariosPensaoAlimenticia(es.solbetra.controlador.cadastro.pessoa.pessoaFisica.BeneficiarioPensaoAlimenticiaListagem beneficiarioPensaoAlimenticiaListagem, DisplayTagPagination displayTagPagination) {
		throw new UnsupportedOperationException("GAP");
	}

	public BuscaBeneficiarioPensaoDAO(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<EntidadeModel> obterEntidadesSRH(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
