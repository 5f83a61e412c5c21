package es.solbetra.controlador.remessa.dirfesocial.servico;

import es.brucutu.model.Periodo;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO;
import es.solbetra.controlador.remessa.dirfesocial.dto.RemessaDirfEsocialValorMensalDTO;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RegistroRip65Servico {
	public RemessaDirfEsocialValorMensalDTO montarRegistroRip65(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO deduzirRip65DoRegistroRtrt(RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO remessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO) {
		throw new UnsupportedOperationException("GAP");
	}

	public RegistroRip65Servico(Map map, Periodo periodo, Date date, Integer numero, boolean indicador1, boolean indicador2) {
		throw new UnsupportedOperationException("GAP");
	}
}
