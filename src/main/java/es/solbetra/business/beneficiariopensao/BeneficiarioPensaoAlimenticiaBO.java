package es.solbetra.business.beneficiariopensao;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import java.util.List;

public class BeneficiarioPensaoAlimenticiaBO {
	public List<SrhBeneficiarioPensaoAlimenticiaModel> getAllBeneficiariosPensaoAlimenticiaParaCalculo() {
		throw new UnsupportedOperationException("GAP");
	}

	public BeneficiarioPensaoAlimenticiaBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhBeneficiarioPensaoAlimenticiaModel> buscarBeneficiarioPensaoAlimenticia(Integer numero, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens excluir(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
