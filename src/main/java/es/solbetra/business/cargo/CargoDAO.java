package es.solbetra.business.cargo;

import es.common.business.security.AuxSessionModel;
import es.common.dao.ConsultaComParametrosLegado;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;
import java.util.List;
import javax.persistence.EntityManager;

public class CargoDAO {
	public void beginTransaction() {
		throw new UnsupportedOperationException("GAP");
	}

	public void update(SrhCargoModel srhCargoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void commitTransaction() {
		throw new UnsupportedOperationException("GAP");
	}

	public void rollbackTransaction() {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCargoModel find(Class classe, int numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public void delete(SrhCargoModel srhCargoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public AuxSessionModel getAuxSession() {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCargoModel> search(Class classe, String texto, Object[] objects) {
		throw new UnsupportedOperationException("GAP");
	}

	public List search(Class classe, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<CargoOcupadoModelView> getCargosOcupados() {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPessoaPublicaCargoModel buscaResultadoUnico(Class classe, ConsultaComParametrosLegado consultaComParametrosLegado) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCargoModel searchFirstResult(Class classe, String texto, Object[] objects) {
		throw new UnsupportedOperationException("GAP");
	}

	public <T> T searchFirstResult(Class classe, ConsultaComParametrosLegado consultaComParametrosLegado) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object buscarPrimeiroResultado(ConsultaComParametros consultaComParametros) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCargoModel> paginatedSearch(Class classe, ConsultaComParametrosLegado consultaComParametrosLegado, Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public List buscar(ConsultaComParametros consultaComParametros) {
		throw new UnsupportedOperationException("GAP");
	}

	public void insert(SrhCargoModel srhCargoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object buscarResultadoUnico(ConsultaComParametros consultaComParametros) {
		throw new UnsupportedOperationException("GAP");
	}

	public CargoDAO(EntityManager entityManager, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
