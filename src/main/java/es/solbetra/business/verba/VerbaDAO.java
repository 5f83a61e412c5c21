package es.solbetra.business.verba;

import es.common.business.security.AuxSessionModel;
import es.solbetra.model.SrhCargoVerbaModel;
import es.solbetra.model.SrhTpPessoaPublicaEspVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaVerbaModel;
import es.solbetra.types.TpCalculoType;
import java.util.Date;
import java.util.List;
import javax.persistence.EntityManager;

public class VerbaDAO {
	public List<SrhTpPessoaPublicaEspVerbaModel> getAllVerbasTPessoasPublicasEsp(TpCalculoType tpCalculoType, Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCargoVerbaModel> getAllVerbasCargos(TpCalculoType tpCalculoType, Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaVerbaModel> getAllVerbasMatriculas(TpCalculoType tpCalculoType, Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public VerbaDAO(EntityManager entityManager, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
