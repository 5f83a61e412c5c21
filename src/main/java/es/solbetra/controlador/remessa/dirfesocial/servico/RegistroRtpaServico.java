package es.solbetra.controlador.remessa.dirfesocial.servico;

import es.dao.Conexao;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class RegistroRtpaServico {
	public void montarBeneficiarioPensaoAlimenticia(List list1, List list2) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends String> getErros() {
		throw new UnsupportedOperationException("GAP");
	}

	public List<RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO> getBeneficiarios() {
		throw new UnsupportedOperationException("GAP");
	}

	public RegistroRtpaServico(Conexao conexao, Set set) {
		throw new UnsupportedOperationException("GAP");
	}
}
