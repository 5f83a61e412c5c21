package es.solbetra.business.beneficiariopensao;

import es.common.business.security.AuxSessionModel;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.cadastro.pessoa.pessoaFisica.beneficiariopensaoalimenticia.BeneficiarioPensaoAlimenticiaListagem;
import java.util.List;
import org.displaytag.util.DisplayTagPagination;

public class BuscaBeneficiarioPensaoDAO {
	public Object obterListaDeBeneficiariosPensaoAlimenticia(BeneficiarioPensaoAlimenticiaListagem beneficiarioPensaoAlimenticiaListagem, DisplayTagPagination displayTagPagination) {
		throw new UnsupportedOperationException("GAP");
	}

	public BuscaBeneficiarioPensaoDAO(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<EntidadeModel> obterEntidadesSRH(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
